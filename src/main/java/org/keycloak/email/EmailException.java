package org.keycloak.email;

/**
 * An e-mail that could not be rendered or sent.
 */
public class EmailException extends Exception {

    public EmailException(String message) {
        super(message);
    }

    public EmailException(Throwable cause) {
        super(cause);
    }

    public EmailException(String message, Throwable cause) {
        super(message, cause);
    }
}
