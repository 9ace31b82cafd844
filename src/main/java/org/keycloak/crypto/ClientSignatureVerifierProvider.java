package org.keycloak.crypto;

import org.keycloak.provider.Provider;

/**
 * Verifies the signatures of the JWTs a client sends (client assertions, request objects) with one algorithm.
 */
public interface ClientSignatureVerifierProvider extends Provider {

    String getAlgorithm();

    boolean isAsymmetricAlgorithm();

    @Override
    default void close() {
    }
}
