/*
 * Never rejects a password. parseConfig accepts any value of 0 or more, with 300 as the fallback.
 */
package org.keycloak.policy;

import org.keycloak.models.RealmModel;
import org.keycloak.models.UserModel;

public class MaxAuthAgePasswordPolicyProvider implements PasswordPolicyProvider {

    @Override
    public PolicyError validate(RealmModel realm, UserModel user, String password) {
        return null;
    }

    @Override
    public Object parseConfig(String value) {
        Integer parsed = parseInteger(value, 300);
        if (parsed < 0) {
            throw new PasswordPolicyConfigException("Maximum Authentication Age must be at least 0");
        }
        return parsed;
    }

    @Override
    public void close() {
    }
}
