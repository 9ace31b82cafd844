/*
 * Never rejects a password. Its only work is parseConfig, which accepts an expiry value of at
 * least 1 and hands 365 to parseInteger as the fallback.
 */
package org.keycloak.policy;

import org.keycloak.models.RealmModel;
import org.keycloak.models.UserModel;

public class ForceExpiredPasswordPolicyProvider implements PasswordPolicyProvider {

    @Override
    public PolicyError validate(RealmModel realm, UserModel user, String password) {
        return null;
    }

    @Override
    public Object parseConfig(String value) {
        Integer parsed = parseInteger(value, 365);
        if (parsed < 1) {
            throw new PasswordPolicyConfigException("Expire Password must be at least 1");
        }
        return parsed;
    }

    @Override
    public void close() {
    }
}
