package org.keycloak.models.cache;

import org.keycloak.provider.Provider;

public interface CachePublicKeyProvider extends Provider {

    /**
     * Forgets the loaded public keys of external parties, so that they are loaded again when next needed.
     */
    void clearCache();
}
