/*
 * Supplies whole-number conversion and ordering for the shared number range check, holding every
 * accepted value as a long.
 */
package org.keycloak.validate.validators;

public class IntegerValidator extends AbstractNumberValidator {

    public static final String ID = "integer";
    public static final IntegerValidator INSTANCE = new IntegerValidator();

    @Override
    public String getId() {
        return ID;
    }

    @Override
    protected Number toNumber(Object value) {
        // Only integral boxed types are accepted, so a Double such as 3.0 is not a number here. A
        // string like "3.5", or one beyond the long range, fails to parse and yields null.
        if (value instanceof Integer || value instanceof Long || value instanceof Short || value instanceof Byte) {
            return ((Number) value).longValue();
        }
        if (value instanceof String string) {
            try {
                return Long.valueOf(string.trim());
            } catch (NumberFormatException e) {
                return null;
            }
        }
        return null;
    }

    @Override
    protected int compare(Number a, Number b) {
        return Long.compare(a.longValue(), b.longValue());
    }

    @Override
    public String getHelpText() {
        return "Integer validator";
    }
}
