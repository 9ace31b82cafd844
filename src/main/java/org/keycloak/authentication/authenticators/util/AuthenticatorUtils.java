package org.keycloak.authentication.authenticators.util;

import org.keycloak.authentication.AuthenticationFlowContext;
import org.keycloak.models.KeycloakSession;
import org.keycloak.models.RealmModel;
import org.keycloak.models.UserModel;
import org.keycloak.protocol.oidc.utils.OIDCHttpRequest;
import org.keycloak.services.managers.BruteForceProtector;

/**
 * What the authenticators share about brute force detection: whether it locks the user out, and recording failed
 * and successful logins.
 */
public final class AuthenticatorUtils {

    private AuthenticatorUtils() {
    }

    /**
     * The event error when brute force detection locks the user out ({@code user_disabled} when permanently,
     * {@code user_temporarily_disabled}), else null.
     */
    public static String getDisabledByBruteForceEventError(BruteForceProtector protector, KeycloakSession session,
            RealmModel realm, UserModel user) {
        if (realm.isBruteForceProtected()) {
            if (protector.isPermanentlyLockedOut(session, realm, user)) {
                return "user_disabled";
            } else if (protector.isTemporarilyDisabled(session, realm, user)) {
                return "user_temporarily_disabled";
            }
        }
        return null;
    }

    public static String getDisabledByBruteForceEventError(AuthenticationFlowContext context, UserModel user) {
        KeycloakSession session = context.getSession();
        return getDisabledByBruteForceEventError(session.getProvider(BruteForceProtector.class), session,
                context.getRealm(), user);
    }

    /**
     * Records a failed login of the user (a wrong password or code) when the realm has brute force detection on.
     */
    public static void logFailure(KeycloakSession session, RealmModel realm, UserModel user) {
        if (realm.isBruteForceProtected()) {
            session.getProvider(BruteForceProtector.class).failedLogin(realm, user, OIDCHttpRequest.getRemoteAddress());
        }
    }

    /**
     * Forgets the failed logins of the user once it has logged in, when the realm has brute force detection on.
     */
    public static void logSuccess(KeycloakSession session, RealmModel realm, UserModel user) {
        if (realm.isBruteForceProtected()) {
            session.getProvider(BruteForceProtector.class).successfulLogin(realm, user, OIDCHttpRequest.getRemoteAddress());
        }
    }
}
