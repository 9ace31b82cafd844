package org.keycloak.crypto;

/**
 * Signing or verifying a signature failed (bad key, unknown algorithm...).
 */
public class SignatureException extends RuntimeException {

    public SignatureException(String message) {
        super(message);
    }

    public SignatureException(String message, Throwable cause) {
        super(message, cause);
    }
}
