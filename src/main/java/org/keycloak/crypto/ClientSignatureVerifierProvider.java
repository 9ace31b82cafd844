package org.keycloak.crypto;

import org.keycloak.jose.jws.JWSInput;
import org.keycloak.models.ClientModel;
import org.keycloak.provider.Provider;

/**
 * Verifies the signatures of the JWTs a client sends (client assertions, request objects) with one algorithm.
 */
public interface ClientSignatureVerifierProvider extends Provider {

    /**
     * The verifier of the JWS with the client's key for it (the key of the JWS header's kid, or the client secret).
     *
     * @throws SignatureException when the client has no such key
     */
    SignatureVerifierContext verifier(ClientModel client, JWSInput input) throws SignatureException;

    String getAlgorithm();

    boolean isAsymmetricAlgorithm();

    @Override
    default void close() {
    }
}
