/*
 * Rejects passwords longer than the configured maximum. parseConfig falls back to 64 and requires
 * at least 1.
 */
package org.keycloak.policy;

import org.keycloak.models.RealmModel;
import org.keycloak.models.UserModel;

public class MaximumLengthPasswordPolicyProvider implements PasswordPolicyProvider {

    @Override
    public PolicyError validate(RealmModel realm, UserModel user, String password) {
        int max = realm.getPasswordPolicy().getPolicyConfig(MaximumLengthPasswordPolicyProviderFactory.PROVIDER_ID);
        // A password exactly max UTF-16 units long passes; one unit more fails, and the error
        // carries max.
        return password.length() > max ? new PolicyError("invalidPasswordMaxLengthMessage", max) : null;
    }

    @Override
    public Object parseConfig(String value) {
        Integer parsed = parseInteger(value, 64);
        if (parsed < 1) {
            throw new PasswordPolicyConfigException("Maximum Length must be at least 1");
        }
        return parsed;
    }

    @Override
    public void close() {
    }
}
