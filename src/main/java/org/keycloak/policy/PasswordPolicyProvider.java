package org.keycloak.policy;

import org.keycloak.models.RealmModel;
import org.keycloak.models.UserModel;
import org.keycloak.provider.Provider;

/**
 * One kind of rule of a realm's password policy (minimum length, digits, history...).
 */
public interface PasswordPolicyProvider extends Provider {

    String STRING_CONFIG_TYPE = "String";
    String INT_CONFIG_TYPE = "int";

    /**
     * Checks the password against the rule as the realm's password policy configures it.
     *
     * @return why the password breaks the rule, or null when it keeps it
     */
    PolicyError validate(RealmModel realm, UserModel user, String password);

    /**
     * Parses the rule's value from the realm's password policy string, e.g. {@code 8} of {@code length(8)}.
     *
     * @throws PasswordPolicyConfigException when the value is not valid for the rule
     */
    Object parseConfig(String value);

    default Integer parseInteger(String value, Integer defaultValue) {
        if (value == null || value.isBlank()) {
            return defaultValue;
        }
        try {
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            throw new PasswordPolicyConfigException("Not a valid number: " + value);
        }
    }
}
