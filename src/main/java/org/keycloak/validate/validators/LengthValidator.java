/*
 * Compares a string's length with optional inclusive min and max bounds read from the config on
 * each call; the string is trimmed first by default. doValidate expects the bounds to be integers.
 * validateConfig is where bad bounds are rejected: it requires at least one bound, a min that is
 * not negative, and a max not below min.
 */
package org.keycloak.validate.validators;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.keycloak.models.KeycloakSession;
import org.keycloak.provider.ConfiguredProvider;
import org.keycloak.provider.ProviderConfigProperty;
import org.keycloak.validate.AbstractStringValidator;
import org.keycloak.validate.ValidationContext;
import org.keycloak.validate.ValidationError;
import org.keycloak.validate.ValidationResult;
import org.keycloak.validate.ValidatorConfig;

/**
 * Checks the length of a string, trimmed unless {@value #KEY_TRIM_DISABLED} is set, against {@value #KEY_MIN} and
 * {@value #KEY_MAX} (both inclusive).
 */
public class LengthValidator extends AbstractStringValidator implements ConfiguredProvider {

    public static final String ID = "length";
    public static final LengthValidator INSTANCE = new LengthValidator();

    public static final String KEY_MIN = "min";
    public static final String KEY_MAX = "max";
    public static final String KEY_TRIM_DISABLED = "trim-disabled";

    public static final String MESSAGE_INVALID_LENGTH = "error-invalid-length";
    public static final String MESSAGE_INVALID_LENGTH_TOO_SHORT = "error-invalid-length-too-short";
    public static final String MESSAGE_INVALID_LENGTH_TOO_LONG = "error-invalid-length-too-long";

    private static final List<ProviderConfigProperty> CONFIG_PROPERTIES = List.of(
            new ProviderConfigProperty(KEY_MIN, "Minimum length", "The minimum length", ProviderConfigProperty.STRING_TYPE, null),
            new ProviderConfigProperty(KEY_MAX, "Maximum length", "The maximum length", ProviderConfigProperty.STRING_TYPE, null),
            new ProviderConfigProperty(KEY_TRIM_DISABLED, "Trimming disabled",
                    "Disable trimming of the String value before the length check", ProviderConfigProperty.BOOLEAN_TYPE, false));

    @Override
    public String getId() {
        return ID;
    }

    @Override
    protected void doValidate(String value, String inputHint, ValidationContext context, ValidatorConfig config) {
        // Precondition: min and max, if present, must parse as integers; getInt throws
        // NumberFormatException otherwise, and nothing here catches it.
        Integer min = config.getInt(KEY_MIN);
        Integer max = config.getInt(KEY_MAX);
        // Trimming happens before measuring, so "  ab " has length 2, or 5 when trim-disabled is
        // true.
        if (!config.getBooleanOrDefault(KEY_TRIM_DISABLED, false)) {
            value = value.trim();
        }
        // Length counts UTF-16 chars, so a character outside the Basic Multilingual Plane counts
        // as 2.
        int length = value.length();
        // Bounds are inclusive: with min 2 and max 4, lengths 2 to 4 pass.
        if ((min != null && length < min) || (max != null && length > max)) {
            // When both bounds are set, the message carries both, whichever one was crossed.
            if (min != null && max != null) {
                context.addError(new ValidationError(ID, inputHint, MESSAGE_INVALID_LENGTH, min, max));
            } else if (min != null) {
                context.addError(new ValidationError(ID, inputHint, MESSAGE_INVALID_LENGTH_TOO_SHORT, min));
            } else {
                context.addError(new ValidationError(ID, inputHint, MESSAGE_INVALID_LENGTH_TOO_LONG, max));
            }
        }
    }

    @Override
    public ValidationResult validateConfig(KeycloakSession session, ValidatorConfig config) {
        Set<ValidationError> errors = new LinkedHashSet<>();
        Integer min = null;
        Integer max = null;
        try {
            min = config.getInt(KEY_MIN);
        } catch (NumberFormatException e) {
            errors.add(new ValidationError(ID, KEY_MIN, "error-invalid-number"));
        }
        try {
            max = config.getInt(KEY_MAX);
        } catch (NumberFormatException e) {
            errors.add(new ValidationError(ID, KEY_MAX, "error-invalid-number"));
        }
        // The range checks run only when both bounds parsed, so an unparsable bound yields just
        // its number error. The branches are exclusive and report at most one problem.
        if (errors.isEmpty()) {
            if (min == null && max == null) {
                errors.add(new ValidationError(ID, KEY_MIN, "error-min-or-max-required"));
            } else if (min != null && min < 0) {
                errors.add(new ValidationError(ID, KEY_MIN, "error-number-out-of-range-too-small", 0));
            } else if (min != null && max != null && max < min) {
                errors.add(new ValidationError(ID, KEY_MAX, "error-number-out-of-range-too-small", min));
            }
        }
        return new ValidationResult(errors);
    }

    @Override
    public String getHelpText() {
        return "Length validator";
    }

    @Override
    public List<ProviderConfigProperty> getConfigProperties() {
        return CONFIG_PROPERTIES;
    }
}
