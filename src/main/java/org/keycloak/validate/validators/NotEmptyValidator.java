/*
 * Reports a single error when the input is null or is an empty string, collection or map. Any
 * other value passes, including a string of spaces or a collection holding only empty strings.
 */
package org.keycloak.validate.validators;

import java.util.Collection;
import java.util.List;
import java.util.Map;

import org.keycloak.provider.ConfiguredProvider;
import org.keycloak.provider.ProviderConfigProperty;
import org.keycloak.validate.SimpleValidator;
import org.keycloak.validate.ValidationContext;
import org.keycloak.validate.ValidationError;
import org.keycloak.validate.ValidatorConfig;

/**
 * Fails on null and on an empty string, collection or map.
 */
public class NotEmptyValidator implements SimpleValidator, ConfiguredProvider {

    public static final String ID = "not-empty";
    public static final NotEmptyValidator INSTANCE = new NotEmptyValidator();
    public static final String MESSAGE_EMPTY = "error-empty";

    @Override
    public String getId() {
        return ID;
    }

    @Override
    public ValidationContext validate(Object input, String inputHint, ValidationContext context, ValidatorConfig config) {
        // Only the container itself is checked: [""] has one element and so passes, unlike in the
        // not-blank check. Other types, such as an array or a number, pass whenever non-null.
        if (input == null || (input instanceof String string && string.isEmpty())
                || (input instanceof Collection<?> values && values.isEmpty())
                || (input instanceof Map<?, ?> map && map.isEmpty())) {
            context.addError(new ValidationError(ID, inputHint, MESSAGE_EMPTY));
        }
        return context;
    }

    @Override
    public String getHelpText() {
        return "Validates that a value is not empty";
    }

    @Override
    public List<ProviderConfigProperty> getConfigProperties() {
        return List.of();
    }
}
