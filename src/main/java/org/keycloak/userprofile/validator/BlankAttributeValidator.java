package org.keycloak.userprofile.validator;

import java.util.Collection;

import org.keycloak.validate.SimpleValidator;
import org.keycloak.validate.ValidationContext;
import org.keycloak.validate.ValidationError;
import org.keycloak.validate.ValidatorConfig;

/**
 * Fails when every value of an attribute is blank. A missing attribute (null or no value) fails only when
 * {@value #CFG_FAIL_ON_NULL} is set, as it then keeps its stored value.
 */
public class BlankAttributeValidator implements SimpleValidator {

    public static final String ID = "up-blank-attribute-value";
    public static final String CFG_ERROR_MESSAGE = "error-message";
    public static final String CFG_FAIL_ON_NULL = "fail-on-null";
    public static final String MESSAGE_REQUIRED = "error-user-attribute-required";

    @Override
    public String getId() {
        return ID;
    }

    @Override
    public ValidationContext validate(Object input, String inputHint, ValidationContext context, ValidatorConfig config) {
        boolean missing = input == null || (input instanceof Collection<?> values && values.isEmpty());
        boolean blank;
        if (missing) {
            blank = config.getBooleanOrDefault(CFG_FAIL_ON_NULL, false);
        } else if (input instanceof Collection<?> values) {
            blank = values.stream().allMatch(v -> v == null || v.toString().isBlank());
        } else {
            blank = input.toString().isBlank();
        }
        if (blank) {
            context.addError(new ValidationError(ID, inputHint, config.getStringOrDefault(CFG_ERROR_MESSAGE, MESSAGE_REQUIRED)));
        }
        return context;
    }
}
