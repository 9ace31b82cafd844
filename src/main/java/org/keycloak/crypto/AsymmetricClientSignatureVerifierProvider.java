package org.keycloak.crypto;

import org.keycloak.models.KeycloakSession;

/**
 * Verifies client signatures made with a key pair of the client (RS*, PS*, ES*, EdDSA), found from its JWKS or certificate.
 */
public class AsymmetricClientSignatureVerifierProvider implements ClientSignatureVerifierProvider {

    private final KeycloakSession session;
    private final String algorithm;

    public AsymmetricClientSignatureVerifierProvider(KeycloakSession session, String algorithm) {
        this.session = session;
        this.algorithm = algorithm;
    }

    @Override
    public String getAlgorithm() {
        return algorithm;
    }

    @Override
    public boolean isAsymmetricAlgorithm() {
        return true;
    }
}
