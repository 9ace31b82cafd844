/*
 * Overrides validate itself and so sees a collection whole. An empty collection, or one with any
 * blank element, fails once; a single value fails when it is null or a string of only white space.
 */
package org.keycloak.validate.validators;

import java.util.Collection;
import java.util.List;

import org.keycloak.provider.ConfiguredProvider;
import org.keycloak.provider.ProviderConfigProperty;
import org.keycloak.validate.SimpleValidator;
import org.keycloak.validate.ValidationContext;
import org.keycloak.validate.ValidationError;
import org.keycloak.validate.ValidatorConfig;

/**
 * Fails on null, on an empty collection and on strings made only of white space.
 */
public class NotBlankValidator implements SimpleValidator, ConfiguredProvider {

    public static final String ID = "not-blank";
    public static final NotBlankValidator INSTANCE = new NotBlankValidator();
    public static final String MESSAGE_BLANK = "error-invalid-blank";

    @Override
    public String getId() {
        return ID;
    }

    @Override
    public ValidationContext validate(Object input, String inputHint, ValidationContext context, ValidatorConfig config) {
        boolean blank;
        if (input instanceof Collection<?> values) {
            // One blank element fails the whole collection, so ["a", " "] gives a single error; a
            // non-string element such as a number is blank only when null.
            blank = values.isEmpty() || values.stream().anyMatch(NotBlankValidator::isBlank);
        } else {
            blank = isBlank(input);
        }
        if (blank) {
            context.addError(new ValidationError(ID, inputHint, MESSAGE_BLANK));
        }
        return context;
    }

    private static boolean isBlank(Object value) {
        // String.isBlank treats the empty string and any all-white-space string as blank; non-null
        // objects other than strings always pass.
        return value == null || (value instanceof String string && string.isBlank());
    }

    @Override
    public String getHelpText() {
        return "Validates that a value is not blank";
    }

    @Override
    public List<ProviderConfigProperty> getConfigProperties() {
        return List.of();
    }
}
