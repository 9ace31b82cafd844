package org.keycloak.policy;

/**
 * Why a password breaks a rule: a message key of the server's message bundles with its parameters, e.g.
 * {@code invalidPasswordMinLengthMessage} with the minimum length.
 */
public class PolicyError {

    private final String message;
    private final Object[] parameters;

    public PolicyError(String message, Object... parameters) {
        this.message = message;
        this.parameters = parameters;
    }

    public String getMessage() {
        return message;
    }

    public Object[] getParameters() {
        return parameters;
    }
}
