/*
 * Adapts one AES-CBC with HMAC-SHA2 JWE algorithm, named at construction, to the
 * ContentEncryptionProvider interface.
 */
package org.keycloak.crypto;

import org.keycloak.jose.jwe.enc.AesCbcHmacShaEncryptionProvider;
import org.keycloak.jose.jwe.enc.JWEEncryptionProvider;
import org.keycloak.models.KeycloakSession;

/**
 * The content encryption with AES CBC with HMAC SHA-2 (A128CBC-HS256, A192CBC-HS384, A256CBC-HS512).
 */
public class AesCbcHmacShaContentEncryptionProvider implements ContentEncryptionProvider {

    private final KeycloakSession session;
    private final String algorithm;

    public AesCbcHmacShaContentEncryptionProvider(KeycloakSession session, String algorithm) {
        this.session = session;
        this.algorithm = algorithm;
    }

    @Override
    public JWEEncryptionProvider jweEncryptionProvider() {
        // Each call builds a new JWE encryption provider for the algorithm name given at
        // construction; no instance is cached or shared between calls.
        return new AesCbcHmacShaEncryptionProvider(algorithm);
    }
}
