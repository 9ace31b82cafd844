package org.keycloak.keys;

import org.keycloak.crypto.KeyWrapper;
import org.keycloak.provider.Provider;

/**
 * Caches the public keys of external parties (client JWKS, identity provider JWKS) per model key, loading them on demand.
 */
public interface PublicKeyStorageProvider extends Provider {

    /**
     * The key with this kid (and algorithm when given), loading the keys again when it is unknown and the last load is not
     * too recent; null when there is none.
     */
    KeyWrapper getPublicKey(String modelKey, String kid, String algorithm, PublicKeyLoader loader);

    boolean reloadKeys(String modelKey, PublicKeyLoader loader);
}
