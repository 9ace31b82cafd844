/*
 * A provider factory registered under the id "default" that builds a new StoreFactoryCacheSession
 * around each session passed to create; init, postInit and close are empty, so the factory holds
 * no state or resources.
 */
package org.keycloak.models.cache.infinispan.authorization;

import org.keycloak.Config;
import org.keycloak.models.KeycloakSession;
import org.keycloak.models.KeycloakSessionFactory;
import org.keycloak.models.cache.authorization.CachedStoreProviderFactory;

public class InfinispanCacheStoreFactoryProviderFactory implements CachedStoreProviderFactory {

    @Override
    public StoreFactoryCacheSession create(KeycloakSession session) {
        return new StoreFactoryCacheSession(session);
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
        // This is the id under which this factory is looked up.
        return "default";
    }
}
