/*
 * Provides the shared range check for numeric validators. A subclass supplies toNumber, which
 * turns an input or config value into a Number or null, and compare, which orders two such
 * numbers. doValidate converts the input and reports a non-number once, then stops. Otherwise it
 * reads min and max through the same toNumber, so bounds and values are parsed by the same rules.
 * validateConfig applies that conversion to the stored bounds and checks that max is not below
 * min.
 */
package org.keycloak.validate.validators;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.keycloak.models.KeycloakSession;
import org.keycloak.provider.ConfiguredProvider;
import org.keycloak.provider.ProviderConfigProperty;
import org.keycloak.validate.AbstractSimpleValidator;
import org.keycloak.validate.ValidationContext;
import org.keycloak.validate.ValidationError;
import org.keycloak.validate.ValidationResult;
import org.keycloak.validate.ValidatorConfig;

/**
 * Checks that a value is a number (a Number, or a string holding one) within {@value #KEY_MIN} and {@value #KEY_MAX}
 * (both inclusive).
 */
public abstract class AbstractNumberValidator extends AbstractSimpleValidator implements ConfiguredProvider {

    public static final String KEY_MIN = "min";
    public static final String KEY_MAX = "max";

    public static final String MESSAGE_INVALID_NUMBER = "error-invalid-number";
    public static final String MESSAGE_NUMBER_OUT_OF_RANGE = "error-number-out-of-range";
    public static final String MESSAGE_NUMBER_OUT_OF_RANGE_TOO_SMALL = "error-number-out-of-range-too-small";
    public static final String MESSAGE_NUMBER_OUT_OF_RANGE_TOO_BIG = "error-number-out-of-range-too-big";

    /**
     * Both bounds are offered as string properties; the subclasses shown parse strings in
     * toNumber, so such values still reach compare as numbers.
     */
    private static final List<ProviderConfigProperty> CONFIG_PROPERTIES = List.of(
            new ProviderConfigProperty(KEY_MIN, "Minimum", "The minimal allowed value", ProviderConfigProperty.STRING_TYPE, null),
            new ProviderConfigProperty(KEY_MAX, "Maximum", "The maximal allowed value", ProviderConfigProperty.STRING_TYPE, null));

    /**
     * @return the number, or null when the value is not one of the validator's kind
     */
    protected abstract Number toNumber(Object value);

    /**
     * Returns negative, zero or positive as a is below, equal to or above b; callers here only
     * test the sign.
     */
    protected abstract int compare(Number a, Number b);

    @Override
    protected void doValidate(Object value, String inputHint, ValidationContext context, ValidatorConfig config) {
        // A value of the wrong kind, such as a Double for the integer subclass, counts as not a
        // number, and the range checks are skipped.
        Number number = toNumber(value);
        if (number == null) {
            context.addError(new ValidationError(getId(), inputHint, MESSAGE_INVALID_NUMBER));
            return;
        }
        // A bound that toNumber cannot convert, such as "abc", is read as null and so sets no
        // limit here; validateConfig is where it is reported.
        Number min = config == null ? null : toNumber(config.get(KEY_MIN));
        Number max = config == null ? null : toNumber(config.get(KEY_MAX));
        // Bounds are inclusive: with min 1 and max 10, the values 1 and 10 pass and 0 or 11 fail.
        if ((min != null && compare(number, min) < 0) || (max != null && compare(number, max) > 0)) {
            // When both bounds are set, the message names both, whichever one was crossed; with
            // min 1 and max 10, the value 11 gets the range message with 1 and 10.
            if (min != null && max != null) {
                context.addError(new ValidationError(getId(), inputHint, MESSAGE_NUMBER_OUT_OF_RANGE, min, max));
            } else if (min != null) {
                context.addError(new ValidationError(getId(), inputHint, MESSAGE_NUMBER_OUT_OF_RANGE_TOO_SMALL, min));
            } else {
                context.addError(new ValidationError(getId(), inputHint, MESSAGE_NUMBER_OUT_OF_RANGE_TOO_BIG, max));
            }
        }
    }

    @Override
    public ValidationResult validateConfig(KeycloakSession session, ValidatorConfig config) {
        Set<ValidationError> errors = new LinkedHashSet<>();
        Number min = null;
        Number max = null;
        // The assignment inside the condition converts the bound and also keeps it for the order
        // check below; a min that is set but cannot be parsed is reported and stays null.
        if (config.get(KEY_MIN) != null && (min = toNumber(config.get(KEY_MIN))) == null) {
            errors.add(new ValidationError(getId(), KEY_MIN, MESSAGE_INVALID_NUMBER));
        }
        if (config.get(KEY_MAX) != null && (max = toNumber(config.get(KEY_MAX))) == null) {
            errors.add(new ValidationError(getId(), KEY_MAX, MESSAGE_INVALID_NUMBER));
        }
        // Equal bounds pass, so min 5 and max 5 allow exactly 5; the order check runs only when
        // both bounds parsed.
        if (min != null && max != null && compare(max, min) < 0) {
            errors.add(new ValidationError(getId(), KEY_MAX, MESSAGE_NUMBER_OUT_OF_RANGE_TOO_SMALL, min));
        }
        return new ValidationResult(errors);
    }

    @Override
    public List<ProviderConfigProperty> getConfigProperties() {
        return CONFIG_PROPERTIES;
    }
}
