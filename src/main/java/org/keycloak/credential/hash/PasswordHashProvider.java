package org.keycloak.credential.hash;

import org.keycloak.models.credential.PasswordCredentialModel;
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

    /**
     * Hashes a password with a new random salt into a credential that records the algorithm, its parameters and the salt.
     *
     * @param iterations the iterations (or passes) to use, or -1 for the provider's default
     */
    PasswordCredentialModel encodedCredential(String rawPassword, int iterations);

    /**
     * Whether the password hashes, with the salt and parameters the credential records, to the credential's hash.
     */
    boolean verify(String rawPassword, PasswordCredentialModel credential);
}
