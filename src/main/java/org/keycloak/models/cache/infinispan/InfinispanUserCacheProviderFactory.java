/*
 * Creates user cache providers with the id "default". Each create call builds a fresh
 * UserCacheSession around the given KeycloakSession, so no provider is shared between sessions.
 * init, postInit and close do nothing, and the factory keeps no state.
 */
package org.keycloak.models.cache.infinispan;

import org.keycloak.Config;
import org.keycloak.models.KeycloakSession;
import org.keycloak.models.KeycloakSessionFactory;
import org.keycloak.models.cache.UserCacheProviderFactory;

public class InfinispanUserCacheProviderFactory implements UserCacheProviderFactory {

    @Override
    public UserCacheSession create(KeycloakSession session) {
        return new UserCacheSession(session);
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
        return "default";
    }
}
