package org.keycloak.keys.infinispan;

import org.keycloak.models.KeycloakSession;
import org.keycloak.models.cache.CachePublicKeyProvider;

public class InfinispanCachePublicKeyProvider implements CachePublicKeyProvider {

    private final KeycloakSession session;

    public InfinispanCachePublicKeyProvider(KeycloakSession session) {
        this.session = session;
    }

    @Override
    public void close() {
    }
}
