package org.keycloak.models.cache.infinispan;

import org.keycloak.models.KeycloakSession;
import org.keycloak.models.cache.UserCache;

public class UserCacheSession implements UserCache {

    private final KeycloakSession session;

    public UserCacheSession(KeycloakSession session) {
        this.session = session;
    }

    @Override
    public void close() {
    }
}
