/*
 * Shared by the validators of one validation run: each adds its errors here, and toResult turns
 * them into a ValidationResult.
 */
package org.keycloak.validate;

import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import org.keycloak.models.KeycloakSession;

/**
 * Collects the errors of one or more validations.
 */
public class ValidationContext {

    private final KeycloakSession session;
    /**
     * Insertion-ordered set: an error equal, by ValidationError.equals, to one already added is
     * kept only once.
     */
    private final Set<ValidationError> errors = new LinkedHashSet<>();
    /**
     * A mutable map handed out as is, for data that the validators of a run share.
     */
    private final Map<String, Object> attributes = new HashMap<>();

    public ValidationContext(KeycloakSession session) {
        this.session = session;
    }

    public KeycloakSession getSession() {
        return session;
    }

    public Map<String, Object> getAttributes() {
        return attributes;
    }

    public void addError(ValidationError error) {
        errors.add(error);
    }

    public Set<ValidationError> getErrors() {
        return errors;
    }

    public boolean isValid() {
        return errors.isEmpty();
    }

    public ValidationResult toResult() {
        return new ValidationResult(errors);
    }
}
