package org.keycloak.userprofile;

import java.util.List;

import org.keycloak.validate.ValidationError;

/**
 * The errors of a user profile that did not validate; the input hint of each error is the attribute name.
 */
public class ValidationException extends RuntimeException {

    private final List<ValidationError> errors;

    public ValidationException(List<ValidationError> errors) {
        super(errors.toString());
        this.errors = errors;
    }

    public List<ValidationError> getErrors() {
        return errors;
    }
}
