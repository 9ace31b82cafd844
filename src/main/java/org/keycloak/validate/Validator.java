package org.keycloak.validate;

import org.keycloak.provider.Provider;

/**
 * Checks a value (or each value of a collection) and adds what is wrong with it to the context.
 */
public interface Validator extends Provider {

    /**
     * @param inputHint names the checked value in error messages, e.g. the attribute name
     */
    ValidationContext validate(Object input, String inputHint, ValidationContext context, ValidatorConfig config);

    default ValidationContext validate(Object input, String inputHint, ValidationContext context) {
        return validate(input, inputHint, context, ValidatorConfig.EMPTY);
    }
}
