/*
 * Checked exception built from either a message or a wrapped cause.
 */
package org.keycloak.jose.jws;

public class JWSInputException extends Exception {

    public JWSInputException(String message) {
        super(message);
    }

    public JWSInputException(Throwable cause) {
        super(cause);
    }
}
