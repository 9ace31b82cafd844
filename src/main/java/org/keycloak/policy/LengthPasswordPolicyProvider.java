/*
 * Rejects passwords shorter than the configured minimum. parseConfig falls back to 8 and refuses
 * negatives.
 */
package org.keycloak.policy;

import org.keycloak.models.RealmModel;
import org.keycloak.models.UserModel;

public class LengthPasswordPolicyProvider implements PasswordPolicyProvider {

    @Override
    public PolicyError validate(RealmModel realm, UserModel user, String password) {
        int min = realm.getPasswordPolicy().getPolicyConfig(LengthPasswordPolicyProviderFactory.PROVIDER_ID);
        // length() counts UTF-16 units, so a character outside the Basic Multilingual Plane counts
        // as 2. Example: a minimum of 8 rejects "abc", and the error carries 8.
        return password.length() < min ? new PolicyError("invalidPasswordMinLengthMessage", min) : null;
    }

    @Override
    public Object parseConfig(String value) {
        Integer parsed = parseInteger(value, 8);
        if (parsed < 0) {
            throw new PasswordPolicyConfigException("Minimum Length must be at least 0");
        }
        return parsed;
    }

    @Override
    public void close() {
    }
}
