/*
 * Lets callers clear the cached public keys without knowing the storage implementation. It looks
 * up the session factory's storage factory and empties that factory's shared map.
 */
package org.keycloak.keys.infinispan;

import org.keycloak.keys.PublicKeyStorageProvider;
import org.keycloak.models.KeycloakSession;
import org.keycloak.models.cache.CachePublicKeyProvider;
import org.keycloak.provider.ProviderFactory;

public class InfinispanCachePublicKeyProvider implements CachePublicKeyProvider {

    private final KeycloakSession session;

    public InfinispanCachePublicKeyProvider(KeycloakSession session) {
        this.session = session;
    }

    @Override
    public void clearCache() {
        ProviderFactory<PublicKeyStorageProvider> factory = session.getKeycloakSessionFactory()
                .getProviderFactory(PublicKeyStorageProvider.class);
        // Other storage implementations are left untouched, since only the Infinispan factory
        // exposes clearCache.
        if (factory instanceof InfinispanPublicKeyStorageProviderFactory) {
            ((InfinispanPublicKeyStorageProviderFactory) factory).clearCache();
        }
    }

    @Override
    public void close() {
    }
}
