/*
 * Adapts one AES-GCM JWE algorithm, named at construction, to the ContentEncryptionProvider
 * interface.
 */
package org.keycloak.crypto;

import org.keycloak.jose.jwe.enc.AesGcmEncryptionProvider;
import org.keycloak.jose.jwe.enc.JWEEncryptionProvider;
import org.keycloak.models.KeycloakSession;

/**
 * The content encryption with AES GCM (A128GCM, A192GCM, A256GCM).
 */
public class AesGcmContentEncryptionProvider implements ContentEncryptionProvider {

    private final KeycloakSession session;
    private final String algorithm;

    public AesGcmContentEncryptionProvider(KeycloakSession session, String algorithm) {
        this.session = session;
        this.algorithm = algorithm;
    }

    @Override
    public JWEEncryptionProvider jweEncryptionProvider() {
        // Each call returns a new AesGcmEncryptionProvider for the stored algorithm name, so
        // callers never share an instance between calls.
        return new AesGcmEncryptionProvider(algorithm);
    }
}
