package org.keycloak.component;

/**
 * The configuration of a component is not valid; the message says why.
 */
public class ComponentValidationException extends RuntimeException {

    public ComponentValidationException(String message) {
        super(message);
    }
}
