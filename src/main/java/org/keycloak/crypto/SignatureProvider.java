package org.keycloak.crypto;

import org.keycloak.provider.Provider;

/**
 * Signs and verifies with one JOSE signature algorithm, the id of its factory.
 */
public interface SignatureProvider extends Provider {

    SignatureSignerContext signer(KeyWrapper key) throws SignatureException;

    SignatureVerifierContext verifier(KeyWrapper key) throws SignatureException;

    boolean isAsymmetricAlgorithm();

    @Override
    default void close() {
    }
}
