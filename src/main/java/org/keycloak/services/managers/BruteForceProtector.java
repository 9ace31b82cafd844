package org.keycloak.services.managers;

import org.keycloak.models.KeycloakSession;
import org.keycloak.models.RealmModel;
import org.keycloak.models.UserModel;
import org.keycloak.provider.Provider;

/**
 * Counts failed logins and locks users out temporarily or permanently, as the realm brute force detection says.
 */
public interface BruteForceProtector extends Provider {

    /**
     * The {@link UserModel#DISABLED_REASON} of a user disabled by permanent lockout.
     */
    String DISABLED_BY_PERMANENT_LOCKOUT = "permanentLockout";

    /**
     * Records a failed login of the user from the address; locks the user out when the failures reach the realm's
     * limits.
     */
    void failedLogin(RealmModel realm, UserModel user, String remoteAddr);

    /**
     * Forgets the failures of the user after a successful login.
     */
    void successfulLogin(RealmModel realm, UserModel user, String remoteAddr);

    boolean isTemporarilyDisabled(KeycloakSession session, RealmModel realm, UserModel user);

    boolean isPermanentlyLockedOut(KeycloakSession session, RealmModel realm, UserModel user);

    /**
     * Forgets the permanent lockout of a user enabled again.
     */
    void cleanUpPermanentLockout(KeycloakSession session, RealmModel realm, UserModel user);
}
