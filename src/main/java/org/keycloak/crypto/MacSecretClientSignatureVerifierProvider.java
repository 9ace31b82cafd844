package org.keycloak.crypto;

import org.keycloak.models.KeycloakSession;

/**
 * Verifies client signatures made with the client secret (HS256, HS384, HS512).
 */
public class MacSecretClientSignatureVerifierProvider implements ClientSignatureVerifierProvider {

    private final KeycloakSession session;
    private final String algorithm;

    public MacSecretClientSignatureVerifierProvider(KeycloakSession session, String algorithm) {
        this.session = session;
        this.algorithm = algorithm;
    }

    @Override
    public String getAlgorithm() {
        return algorithm;
    }

    @Override
    public boolean isAsymmetricAlgorithm() {
        return false;
    }
}
