/*
 * Counts the values of an attribute and fails when the count lies outside min and max;
 * validateConfig checks those options when the validator is configured. Within a collection, nulls
 * and blank strings are not counted, so ["a", " ", null] has size 1.
 */
package org.keycloak.userprofile.validator;

import java.util.Collection;
import java.util.List;

import org.keycloak.models.KeycloakSession;
import org.keycloak.provider.ConfiguredProvider;
import org.keycloak.provider.ProviderConfigProperty;
import org.keycloak.validate.SimpleValidator;
import org.keycloak.validate.ValidationContext;
import org.keycloak.validate.ValidationError;
import org.keycloak.validate.ValidationResult;
import org.keycloak.validate.ValidatorConfig;

/**
 * Checks how many non-blank values a multivalued attribute has, between {@value #KEY_MIN} and {@value #KEY_MAX}.
 */
public class MultiValueValidator implements SimpleValidator, ConfiguredProvider {

    public static final String ID = "multivalued";
    public static final String KEY_MIN = "min";
    public static final String KEY_MAX = "max";
    public static final String MESSAGE_INVALID_SIZE = "error-invalid-multivalued-size";

    private static final List<ProviderConfigProperty> CONFIG_PROPERTIES = List.of(
            new ProviderConfigProperty(KEY_MIN, "Minimum size", "The minimum number of values", ProviderConfigProperty.STRING_TYPE, null),
            new ProviderConfigProperty(KEY_MAX, "Maximum size", "The maximum number of values", ProviderConfigProperty.STRING_TYPE, null));

    @Override
    public String getId() {
        return ID;
    }

    @Override
    public ValidationContext validate(Object input, String inputHint, ValidationContext context, ValidatorConfig config) {
        long size;
        if (input instanceof Collection<?> values) {
            size = values.stream().filter(v -> v != null && !(v instanceof String s && s.isBlank())).count();
        } else {
            // A single non-collection value counts as 1 even when it is "", and null counts as 0.
            size = input == null ? 0 : 1;
        }
        // min defaults to 0. A missing max leaves the count unbounded here, though validateConfig
        // requires it.
        int min = config.getIntOrDefault(KEY_MIN, 0);
        Integer max = config.getInt(KEY_MAX);
        if (size < min || (max != null && size > max)) {
            // The message parameters are min and max; max may be null here.
            context.addError(new ValidationError(ID, inputHint, MESSAGE_INVALID_SIZE, min, max));
        }
        return context;
    }

    @Override
    public ValidationResult validateConfig(KeycloakSession session, ValidatorConfig config) {
        try {
            Integer min = config.getInt(KEY_MIN);
            Integer max = config.getInt(KEY_MAX);
            // Every error in this method is reported against the max option.
            if (max == null) {
                return ValidationResult.of(new ValidationError(ID, KEY_MAX, "error-required"));
            }
            // Rejects a negative min, a max below min, and a max below 1. For example, min 3 with
            // max 2 reports parameter 3, while max 0 without min reports 1.
            if ((min != null && (min < 0 || max < min)) || max < 1) {
                return ValidationResult.of(new ValidationError(ID, KEY_MAX, "error-number-out-of-range-too-small",
                        min == null ? 1 : min));
            }
            return ValidationResult.OK;
        } catch (NumberFormatException e) {
            // A NumberFormatException while reading either option is reported as an invalid
            // number.
            return ValidationResult.of(new ValidationError(ID, KEY_MAX, "error-invalid-number"));
        }
    }

    @Override
    public String getHelpText() {
        return "Multivalued validator";
    }

    @Override
    public List<ProviderConfigProperty> getConfigProperties() {
        return CONFIG_PROPERTIES;
    }
}
