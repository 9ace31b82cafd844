package org.keycloak.models;

/**
 * An object with the same unique name or id exists already.
 */
public class ModelDuplicateException extends ModelException {

    public ModelDuplicateException(String message) {
        super(message);
    }

    public ModelDuplicateException(Throwable cause) {
        super(cause);
    }
}
