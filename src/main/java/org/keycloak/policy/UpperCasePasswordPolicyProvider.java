/*
 * Requires a minimum number of uppercase characters, read from the policy as a non-negative
 * integer that defaults to 1 when blank.
 */
package org.keycloak.policy;

import org.keycloak.models.RealmModel;
import org.keycloak.models.UserModel;

public class UpperCasePasswordPolicyProvider implements PasswordPolicyProvider {

    @Override
    public PolicyError validate(RealmModel realm, UserModel user, String password) {
        int min = realm.getPasswordPolicy().getPolicyConfig(UpperCasePasswordPolicyProviderFactory.PROVIDER_ID);
        // Counts UTF-16 chars, so an uppercase letter outside the BMP arrives as surrogates and is
        // not counted. "AbC" gives 2.
        long count = password.chars().filter(Character::isUpperCase).count();
        // With min 0 every password passes. With min 2, "AbC" passes and "Abc" fails.
        return count < min ? new PolicyError("invalidPasswordMinUpperCaseCharsMessage", min) : null;
    }

    @Override
    public Object parseConfig(String value) {
        // A blank value means 1. Non-numeric text throws PasswordPolicyConfigException through
        // parseInteger.
        Integer parsed = parseInteger(value, 1);
        if (parsed < 0) {
            throw new PasswordPolicyConfigException("Uppercase Characters must be at least 0");
        }
        return parsed;
    }

    @Override
    public void close() {
    }
}
