package org.keycloak.validate;

import java.util.Collection;

/**
 * Validates a single value, or each value of a collection. Empty values (null or "") are left to the
 * {@code not-blank} and {@code not-empty} validators unless option {@value #IGNORE_EMPTY_VALUE} is false.
 */
public abstract class AbstractSimpleValidator implements SimpleValidator {

    public static final String IGNORE_EMPTY_VALUE = "ignore.empty.value";

    @Override
    public ValidationContext validate(Object input, String inputHint, ValidationContext context, ValidatorConfig config) {
        if (input instanceof Collection<?> values) {
            if (values.isEmpty() && !isIgnoreEmptyValues(config)) {
                doValidate(null, inputHint, context, config);
            }
            for (Object value : values) {
                validateValue(value, inputHint, context, config);
            }
        } else {
            validateValue(input, inputHint, context, config);
        }
        return context;
    }

    private void validateValue(Object value, String inputHint, ValidationContext context, ValidatorConfig config) {
        if ((value == null || "".equals(value)) && isIgnoreEmptyValues(config)) {
            return;
        }
        doValidate(value, inputHint, context, config);
    }

    protected boolean isIgnoreEmptyValues(ValidatorConfig config) {
        return config == null || config.getBooleanOrDefault(IGNORE_EMPTY_VALUE, true);
    }

    protected abstract void doValidate(Object value, String inputHint, ValidationContext context, ValidatorConfig config);
}
