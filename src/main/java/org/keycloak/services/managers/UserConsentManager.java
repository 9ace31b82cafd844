package org.keycloak.services.managers;

import org.keycloak.models.ClientModel;
import org.keycloak.models.KeycloakSession;
import org.keycloak.models.RealmModel;
import org.keycloak.models.UserModel;

/**
 * The revocation of a user's grant to a client (admin console, account console).
 */
public class UserConsentManager {

    /**
     * Removes the user's consent to the client and its offline tokens, and ends the client's sessions of the user
     * (the client told through the back channel). True when there was a consent or an offline token.
     */
    public static boolean revokeConsentToClient(KeycloakSession session, ClientModel client, UserModel user) {
        RealmModel realm = session.getContext().getRealm();
        boolean revokedConsent = session.users().revokeConsentForClient(realm, user.getId(), client.getId());
        boolean revokedOfflineToken = new UserSessionManager(session).revokeOfflineToken(realm, user, client);
        if (revokedConsent || revokedOfflineToken) {
            AuthenticationManager.backchannelLogoutUserFromClient(session, realm, user, client);
        }
        return revokedConsent || revokedOfflineToken;
    }
}
