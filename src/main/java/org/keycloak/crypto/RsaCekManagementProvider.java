/*
 * Holds one RSA key-management algorithm name and returns a new
 * RsaKeyEncryptionJWEAlgorithmProvider built with that name on each call, so nothing is shared
 * between calls.
 */
package org.keycloak.crypto;

import org.keycloak.jose.jwe.alg.JWEAlgorithmProvider;
import org.keycloak.jose.jwe.alg.RsaKeyEncryptionJWEAlgorithmProvider;
import org.keycloak.models.KeycloakSession;

/**
 * The key encryption with RSA: RSA1_5, RSA-OAEP, RSA-OAEP-256.
 */
public class RsaCekManagementProvider implements CekManagementProvider {

    private final KeycloakSession session;
    private final String algorithm;

    public RsaCekManagementProvider(KeycloakSession session, String algorithm) {
        this.session = session;
        this.algorithm = algorithm;
    }

    @Override
    public JWEAlgorithmProvider jweAlgorithmProvider() {
        return new RsaKeyEncryptionJWEAlgorithmProvider(algorithm);
    }
}
