/*
 * Rejects a password equal to the username, ignoring case. A user with a null username passes, and
 * the rule takes no config.
 */
package org.keycloak.policy;

import org.keycloak.models.RealmModel;
import org.keycloak.models.UserModel;

public class NotUsernamePasswordPolicyProvider implements PasswordPolicyProvider {

    @Override
    public PolicyError validate(RealmModel realm, UserModel user, String password) {
        String username = user.getUsername();
        return username != null && username.equalsIgnoreCase(password) ? new PolicyError("invalidPasswordNotUsernameMessage") : null;
    }

    @Override
    public Object parseConfig(String value) {
        return null;
    }

    @Override
    public void close() {
    }
}
