/*
 * Rejects a password equal to the user's email, ignoring case. Users without an email pass, and
 * the rule takes no config.
 */
package org.keycloak.policy;

import org.keycloak.models.RealmModel;
import org.keycloak.models.UserModel;

public class NotEmailPasswordPolicyProvider implements PasswordPolicyProvider {

    @Override
    public PolicyError validate(RealmModel realm, UserModel user, String password) {
        String email = user.getEmail();
        return email != null && email.equalsIgnoreCase(password) ? new PolicyError("invalidPasswordNotEmailMessage") : null;
    }

    @Override
    public Object parseConfig(String value) {
        return null;
    }

    @Override
    public void close() {
    }
}
