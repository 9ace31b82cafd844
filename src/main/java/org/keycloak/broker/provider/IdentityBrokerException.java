package org.keycloak.broker.provider;

/**
 * A failure of the login at an identity provider; the message is a message key or text for the error page.
 */
public class IdentityBrokerException extends RuntimeException {

    public IdentityBrokerException(String message) {
        super(message);
    }

    public IdentityBrokerException(String message, Throwable t) {
        super(message, t);
    }
}
