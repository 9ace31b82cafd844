package org.keycloak.models;

public class ModelException extends RuntimeException {

    private Object[] parameters;

    public ModelException() {
    }

    /**
     * @param message a message key of the server's message bundles, e.g. a password policy's
     * @param parameters the parameters of the message
     */
    public ModelException(String message, Object... parameters) {
        super(message);
        this.parameters = parameters;
    }

    public ModelException(String message) {
        super(message);
    }

    public ModelException(String message, Throwable cause) {
        super(message, cause);
    }

    public ModelException(Throwable cause) {
        super(cause);
    }

    public Object[] getParameters() {
        return parameters;
    }
}
