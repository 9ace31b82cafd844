/*
 * Supplies double-precision conversion and ordering for the shared number range check, applied
 * alike to input values and to the min and max bounds.
 */
package org.keycloak.validate.validators;

public class DoubleValidator extends AbstractNumberValidator {

    public static final String ID = "double";
    public static final DoubleValidator INSTANCE = new DoubleValidator();

    @Override
    public String getId() {
        return ID;
    }

    @Override
    protected Number toNumber(Object value) {
        if (value instanceof Number number) {
            return number.doubleValue();
        }
        if (value instanceof String string) {
            try {
                double parsed = Double.parseDouble(string.trim());
                // Strings such as "NaN" or "Infinity" parse without error but are rejected here,
                // so only finite parsed strings reach the range check; a Number input is not
                // tested this way.
                return Double.isFinite(parsed) ? parsed : null;
            } catch (NumberFormatException e) {
                return null;
            }
        }
        return null;
    }

    @Override
    protected int compare(Number a, Number b) {
        return Double.compare(a.doubleValue(), b.doubleValue());
    }

    @Override
    public String getHelpText() {
        return "Double validator";
    }
}
