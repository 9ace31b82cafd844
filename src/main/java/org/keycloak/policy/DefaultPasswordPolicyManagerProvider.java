/*
 * Checks a password against every rule id in the realm's password policy, looking up each rule's
 * provider in the session. Rules run in the policy's iteration order, and the first error ends the
 * check.
 */
package org.keycloak.policy;

import org.jboss.logging.Logger;
import org.keycloak.models.KeycloakSession;
import org.keycloak.models.RealmModel;
import org.keycloak.models.UserModel;

public class DefaultPasswordPolicyManagerProvider implements PasswordPolicyManagerProvider {

    private static final Logger logger = Logger.getLogger(DefaultPasswordPolicyManagerProvider.class);

    private final KeycloakSession session;

    public DefaultPasswordPolicyManagerProvider(KeycloakSession session) {
        this.session = session;
    }

    @Override
    public PolicyError validate(RealmModel realm, UserModel user, String password) {
        // A null password becomes "", so providers that call length() or chars() get no null. For
        // example, a length rule with minimum 8 reports the empty password as too short.
        String value = password == null ? "" : password;
        for (String id : realm.getPasswordPolicy().getPolicies()) {
            PasswordPolicyProvider provider = session.getProvider(PasswordPolicyProvider.class, id);
            // An id with no registered provider is logged and skipped, so that rule is not
            // enforced.
            if (provider == null) {
                logger.warnf("Password policy provider '%s' not found", id);
                continue;
            }
            PolicyError error = provider.validate(realm, user, value);
            if (error != null) {
                // Only the first failing rule's error is returned; later rules are not run.
                return error;
            }
        }
        return null;
    }

    @Override
    public void close() {
    }
}
