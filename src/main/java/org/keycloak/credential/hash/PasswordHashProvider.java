package org.keycloak.credential.hash;

import org.keycloak.provider.Provider;

/**
 * Hashes passwords with one algorithm.
 */
public interface PasswordHashProvider extends Provider {

    /**
     * Hashes a password with a new random salt.
     *
     * @param iterations the iterations (or passes) to use, or -1 for the provider's default
     * @return the hash, Base64-encoded
     */
    String encode(String rawPassword, int iterations);
}
