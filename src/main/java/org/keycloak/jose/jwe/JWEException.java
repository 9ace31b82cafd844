/*
 * Checked exception for JWE failures, built from either a message or a wrapped cause.
 */
package org.keycloak.jose.jwe;

public class JWEException extends Exception {

    public JWEException(String message) {
        super(message);
    }

    public JWEException(Throwable cause) {
        super(cause);
    }
}
