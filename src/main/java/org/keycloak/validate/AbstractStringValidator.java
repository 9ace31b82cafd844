/*
 * Narrows each value passed on by AbstractSimpleValidator to a String before the subclass sees it.
 */
package org.keycloak.validate;

/**
 * A validator of string values; other values are reported as invalid.
 */
public abstract class AbstractStringValidator extends AbstractSimpleValidator {

    public static final String MESSAGE_INVALID_VALUE = "error-invalid-value";

    @Override
    protected void doValidate(Object value, String inputHint, ValidationContext context, ValidatorConfig config) {
        if (value instanceof String string) {
            // A null config becomes ValidatorConfig.EMPTY so subclasses can read options without a
            // null check.
            doValidate(string, inputHint, context, config == null ? ValidatorConfig.EMPTY : config);
        } else {
            // A non-string, including null when empty values are not ignored, gets
            // error-invalid-value with the value as its parameter.
            context.addError(new ValidationError(getId(), inputHint, MESSAGE_INVALID_VALUE, value));
        }
    }

    protected abstract void doValidate(String value, String inputHint, ValidationContext context, ValidatorConfig config);
}
