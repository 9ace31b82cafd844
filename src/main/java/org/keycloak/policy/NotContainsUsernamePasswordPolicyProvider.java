/*
 * Rejects a password that contains the username anywhere, ignoring case; the rule takes no config.
 */
package org.keycloak.policy;

import java.util.Locale;

import org.keycloak.models.RealmModel;
import org.keycloak.models.UserModel;

public class NotContainsUsernamePasswordPolicyProvider implements PasswordPolicyProvider {

    @Override
    public PolicyError validate(RealmModel realm, UserModel user, String password) {
        String username = user.getUsername();
        // Both sides are lower-cased with Locale.ROOT. A null or empty username is skipped.
        // Example: username "Bob" rejects "myBOB123".
        return username != null && !username.isEmpty()
                && password.toLowerCase(Locale.ROOT).contains(username.toLowerCase(Locale.ROOT))
                ? new PolicyError("invalidPasswordNotContainsUsernameMessage") : null;
    }

    @Override
    public Object parseConfig(String value) {
        return null;
    }

    @Override
    public void close() {
    }
}
