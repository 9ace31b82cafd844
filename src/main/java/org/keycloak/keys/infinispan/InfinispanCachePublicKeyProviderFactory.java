/*
 * Creates a session-bound InfinispanCachePublicKeyProvider on each create call, registered under
 * id "infinispan". It has no configuration or state, so its lifecycle methods do nothing.
 */
package org.keycloak.keys.infinispan;

import org.keycloak.Config;
import org.keycloak.models.KeycloakSession;
import org.keycloak.models.KeycloakSessionFactory;
import org.keycloak.models.cache.CachePublicKeyProviderFactory;

public class InfinispanCachePublicKeyProviderFactory implements CachePublicKeyProviderFactory {

    @Override
    public InfinispanCachePublicKeyProvider create(KeycloakSession session) {
        return new InfinispanCachePublicKeyProvider(session);
    }

    @Override
    public void init(Config.Scope config) {
    }

    @Override
    public void postInit(KeycloakSessionFactory factory) {
    }

    @Override
    public void close() {
    }

    @Override
    public String getId() {
        return "infinispan";
    }
}
