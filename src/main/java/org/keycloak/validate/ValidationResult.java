/*
 * An immutable set of errors from a validation. OK is the shared result with no errors, and
 * isValid is true exactly when the set is empty.
 */
package org.keycloak.validate;

import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.Set;

public class ValidationResult {

    public static final ValidationResult OK = new ValidationResult(Set.of());

    private final Set<ValidationError> errors;

    public ValidationResult(Set<ValidationError> errors) {
        // Set.copyOf makes the set unmodifiable and throws on a null error.
        this.errors = Set.copyOf(new LinkedHashSet<>(errors));
    }

    public static ValidationResult of(ValidationError... errors) {
        return new ValidationResult(new LinkedHashSet<>(Arrays.asList(errors)));
    }

    public boolean isValid() {
        return errors.isEmpty();
    }

    public Set<ValidationError> getErrors() {
        return errors;
    }
}
