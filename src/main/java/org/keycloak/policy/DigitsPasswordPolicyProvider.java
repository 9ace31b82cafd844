/*
 * Rejects a password with fewer digit characters than the configured minimum. parseConfig supplies
 * that minimum, with 1 as the fallback, and refuses negatives.
 */
package org.keycloak.policy;

import org.keycloak.models.RealmModel;
import org.keycloak.models.UserModel;

public class DigitsPasswordPolicyProvider implements PasswordPolicyProvider {

    @Override
    public PolicyError validate(RealmModel realm, UserModel user, String password) {
        int min = realm.getPasswordPolicy().getPolicyConfig(DigitsPasswordPolicyProviderFactory.PROVIDER_ID);
        // chars() yields UTF-16 units and isDigit accepts decimal digits of any script. Example:
        // "a1b22" counts 3.
        long count = password.chars().filter(Character::isDigit).count();
        return count < min ? new PolicyError("invalidPasswordMinDigitsMessage", min) : null;
    }

    @Override
    public Object parseConfig(String value) {
        // 1 is the fallback handed to parseInteger.
        Integer parsed = parseInteger(value, 1);
        if (parsed < 0) {
            throw new PasswordPolicyConfigException("Digits must be at least 0");
        }
        return parsed;
    }

    @Override
    public void close() {
    }
}
