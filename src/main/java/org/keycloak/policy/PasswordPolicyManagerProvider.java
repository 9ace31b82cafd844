package org.keycloak.policy;

import org.keycloak.models.RealmModel;
import org.keycloak.models.UserModel;
import org.keycloak.provider.Provider;

/**
 * Checks a password against every policy of the realm's password policy.
 */
public interface PasswordPolicyManagerProvider extends Provider {

    /**
     * @return the error of the first rule the password breaks, or null when it keeps them all
     */
    PolicyError validate(RealmModel realm, UserModel user, String password);
}
