package org.keycloak.services.managers;

import java.util.Set;
import java.util.stream.Collectors;

import org.keycloak.models.AuthenticatedClientSessionModel;
import org.keycloak.models.ClientModel;
import org.keycloak.models.KeycloakSession;
import org.keycloak.models.RealmModel;
import org.keycloak.models.UserModel;
import org.keycloak.models.UserSessionModel;
import org.keycloak.protocol.oidc.TokenManager;

/**
 * The offline sessions of the users: made when a client gets an offline token, revoked with the user's consent to
 * the client.
 */
public class UserSessionManager {

    private final KeycloakSession session;

    public UserSessionManager(KeycloakSession session) {
        this.session = session;
    }

    /**
     * The offline session of the user session, made when missing, with an offline copy of the client session.
     */
    public UserSessionModel createOrUpdateOfflineSession(AuthenticatedClientSessionModel clientSession,
            UserSessionModel userSession) {
        UserSessionModel offlineUserSession = session.sessions().getOfflineUserSession(userSession.getRealm(),
                userSession.getId());
        if (offlineUserSession == null) {
            offlineUserSession = session.sessions().createOfflineUserSession(userSession);
        }
        AuthenticatedClientSessionModel offlineClientSession = offlineUserSession
                .getAuthenticatedClientSessionByClient(clientSession.getClient().getId());
        if (offlineClientSession == null) {
            session.sessions().createOfflineClientSession(clientSession, offlineUserSession);
        } else {
            offlineClientSession.setNote(TokenManager.SCOPE_PARAM, clientSession.getNote(TokenManager.SCOPE_PARAM));
            offlineClientSession.setTimestamp((int) TokenManager.currentTime());
        }
        return offlineUserSession;
    }

    /**
     * Revokes the user's offline tokens of the client: removes the client from the user's offline sessions, and the
     * offline sessions left without client.
     *
     * @return whether the user had an offline token of the client
     */
    public boolean revokeOfflineToken(RealmModel realm, UserModel user, ClientModel client) {
        boolean revoked = false;
        for (UserSessionModel userSession : session.sessions().getOfflineUserSessionsStream(realm, user).toList()) {
            AuthenticatedClientSessionModel clientSession = userSession.getAuthenticatedClientSessionByClient(client.getId());
            if (clientSession != null) {
                clientSession.detachFromUserSession();
                revoked = true;
                if (userSession.getAuthenticatedClientSessions().isEmpty()) {
                    session.sessions().removeOfflineUserSession(realm, userSession);
                }
            }
        }
        return revoked;
    }

    /**
     * The ids (internal) of the clients the user has an offline token of.
     */
    public Set<String> findClientsWithOfflineToken(RealmModel realm, UserModel user) {
        return session.sessions().getOfflineUserSessionsStream(realm, user)
                .flatMap(userSession -> userSession.getAuthenticatedClientSessions().keySet().stream())
                .collect(Collectors.toSet());
    }
}
