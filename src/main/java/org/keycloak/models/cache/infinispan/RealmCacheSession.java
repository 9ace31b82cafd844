package org.keycloak.models.cache.infinispan;

import org.keycloak.models.KeycloakSession;
import org.keycloak.models.cache.CacheRealmProvider;

public class RealmCacheSession implements CacheRealmProvider {

    private final KeycloakSession session;

    public RealmCacheSession(KeycloakSession session) {
        this.session = session;
    }

    @Override
    public void close() {
    }
}
