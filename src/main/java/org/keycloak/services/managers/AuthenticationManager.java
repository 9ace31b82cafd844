package org.keycloak.services.managers;

import java.util.List;

import jakarta.ws.rs.core.Response;

import org.jboss.logging.Logger;

import org.keycloak.cookie.CookieProvider;
import org.keycloak.cookie.CookieType;
import org.keycloak.models.AuthenticatedClientSessionModel;
import org.keycloak.models.ClientModel;
import org.keycloak.models.IdentityProviderModel;
import org.keycloak.models.KeycloakSession;
import org.keycloak.models.RealmModel;
import org.keycloak.models.UserModel;
import org.keycloak.models.UserSessionModel;
import org.keycloak.protocol.LoginProtocol;
import org.keycloak.protocol.oidc.OIDCLoginProtocol;
import org.keycloak.protocol.oidc.endpoints.LogoutEndpoint;
import org.keycloak.representations.AccessToken;
import org.keycloak.services.resources.IdentityBrokerService;

/**
 * The state of user sessions: whether one is still valid, and its logout.
 */
public class AuthenticationManager {

    private static final Logger logger = Logger.getLogger(AuthenticationManager.class);

    /** Auth note: the login ends once the required actions are done (an execute-actions link), without a session. */
    public static final String END_AFTER_REQUIRED_ACTIONS = "END_AFTER_REQUIRED_ACTIONS";
    /** Auth note: then the browser goes to the redirect URI of the authentication session, else an info page. */
    public static final String SET_REDIRECT_URI_AFTER_REQUIRED_ACTIONS = "SET_REDIRECT_URI_AFTER_REQUIRED_ACTIONS";
    /** Client session note: LOGGED_OUT once the client was told of the logout. */
    public static final String LOGOUT_STATE = "logout.state";
    /**
     * Value of the LOGOUT_STATE note once a client session's client has been told of the logout.
     */
    private static final String LOGGED_OUT = "LOGGED_OUT";

    /**
     * Whether the user session is logged in and neither idle longer than the realm's SSO Session Idle nor older than
     * its SSO Session Max.
     */
    public static boolean isSessionValid(RealmModel realm, UserSessionModel userSession) {
        if (userSession == null || userSession.getState() != UserSessionModel.State.LOGGED_IN) {
            return false;
        }
        // Session timestamps are in seconds.
        long now = System.currentTimeMillis() / 1000;
        int idle = realm.getSsoSessionIdleTimeout();
        int max = realm.getSsoSessionMaxLifespan();
        // A timeout of 0 or less disables that check. For example, with idle 1800 and last refresh
        // 1000, the session is still valid at now 2800 and invalid at 2801.
        return !(idle > 0 && userSession.getLastSessionRefresh() + idle < now)
                && !(max > 0 && userSession.getStarted() + max < now);
    }

    /**
     * Ends the user session and the sessions of its clients.
     */
    public static void backchannelLogout(KeycloakSession session, RealmModel realm, UserSessionModel userSession) {
        backchannelLogout(session, realm, userSession, true);
    }

    /**
     * Ends the user session and the sessions of its clients; with logoutBroker, a session brokered from an identity
     * provider also ends there when the provider supports back-channel logout (not when the provider asked for it).
     */
    public static void backchannelLogout(KeycloakSession session, RealmModel realm, UserSessionModel userSession, boolean logoutBroker) {
        if (userSession == null) {
            return;
        }
        // The note holds the alias of the identity provider the session was brokered from.
        String brokerAlias = logoutBroker ? userSession.getNote(IdentityBrokerService.IDENTITY_PROVIDER) : null;
        IdentityProviderModel broker = brokerAlias == null ? null : realm.getIdentityProviderByAlias(brokerAlias);
        // Skipped when the provider is unknown or disabled, or when it initiated this logout, so
        // its own logout is not sent back to it.
        if (broker != null && broker.isEnabled() && !brokerAlias.equals(session.getAttribute(LogoutEndpoint.INITIATING_IDP, String.class))) {
            try {
                IdentityBrokerService.getIdentityProvider(session, broker).backchannelLogout(session, userSession, realm);
            } catch (RuntimeException e) {
                logger.warnf(e, "Failed the back-channel logout at identity provider %s", brokerAlias);
            }
        }
        userSession.setState(UserSessionModel.State.LOGGING_OUT);
        // Iterates over a copy, because the client sessions are changed while the logout runs.
        for (AuthenticatedClientSessionModel clientSession : List.copyOf(userSession.getAuthenticatedClientSessions().values())) {
            // Clients already told, for example through the front channel, are not told again.
            if (!LOGGED_OUT.equals(clientSession.getNote(LOGOUT_STATE))) {
                protocol(session, clientSession).backchannelLogout(userSession, clientSession);
            }
        }
        // Only after every client has been told are the client sessions removed and the user
        // session ended.
        userSession.removeAuthenticatedClientSessions(userSession.getAuthenticatedClientSessions().keySet());
        userSession.setState(UserSessionModel.State.LOGGED_OUT);
        session.sessions().removeUserSession(realm, userSession);
    }

    /**
     * The logout in the browser: the clients with front-channel logout told through the browser (OIDC puts their
     * URLs in a session attribute for the page of iframes; a protocol may answer with the response that takes the
     * browser to its client, returned here, and the logout goes on with the next client when the browser comes back),
     * then the SSO cookies removed, the others told through the back channel and the user session ended. Null once
     * the user session ended.
     */
    public static Response browserLogout(KeycloakSession session, RealmModel realm, UserSessionModel userSession) {
        CookieProvider cookies = session.getProvider(CookieProvider.class);
        // Without a user session, only the SSO cookies are expired.
        if (userSession == null) {
            cookies.expire(CookieType.IDENTITY);
            cookies.expire(CookieType.SESSION);
            return null;
        }
        // Marked LOGGING_OUT before the clients are told, and it stays that way while the browser
        // visits them.
        userSession.setState(UserSessionModel.State.LOGGING_OUT);
        for (AuthenticatedClientSessionModel clientSession : List.copyOf(userSession.getAuthenticatedClientSessions().values())) {
            if (clientSession.getClient().isFrontchannelLogout() && !LOGGED_OUT.equals(clientSession.getNote(LOGOUT_STATE))) {
                // Marked before the call, so when the browser comes back this client is skipped
                // and the loop goes on with the next one.
                clientSession.setNote(LOGOUT_STATE, LOGGED_OUT);
                Response response = protocol(session, clientSession).frontchannelLogout(userSession, clientSession);
                if (response != null) {
                    // The cookies and the user session are kept until the browser comes back.
                    return response;
                }
            }
        }
        // The cookies expire only after every front-channel client is done.
        cookies.expire(CookieType.IDENTITY);
        cookies.expire(CookieType.SESSION);
        // Clients already marked LOGGED_OUT above are skipped there.
        backchannelLogout(session, realm, userSession);
        return null;
    }

    /**
     * Ends the sessions of the client in the user's sessions, telling the client through the back channel.
     */
    public static void backchannelLogoutUserFromClient(KeycloakSession session, RealmModel realm, UserModel user,
            ClientModel client) {
        // toList reads all sessions first, so detaching client sessions does not change what is
        // being iterated.
        session.sessions().getUserSessionsStream(realm, user).toList().forEach(userSession -> {
            AuthenticatedClientSessionModel clientSession = userSession.getAuthenticatedClientSessionByClient(client.getId());
            if (clientSession != null) {
                protocol(session, clientSession).backchannelLogout(userSession, clientSession);
                // Only this client's session is detached; the user session stays.
                clientSession.detachFromUserSession();
            }
        });
    }

    private static LoginProtocol protocol(KeycloakSession session, AuthenticatedClientSessionModel clientSession) {
        // Uses the client session's protocol first, then the client's, and OIDC when neither is
        // set.
        String protocol = clientSession.getProtocol() != null ? clientSession.getProtocol() : clientSession.getClient().getProtocol();
        return session.getProvider(LoginProtocol.class, protocol == null ? OIDCLoginProtocol.LOGIN_PROTOCOL : protocol);
    }

    /**
     * Who a verified bearer token stands for: its user, user session (none for a token of a transient session, as
     * those of the client credentials grant), the token and the client it was issued to.
     */
    public static class AuthResult {

        private final UserModel user;
        private final UserSessionModel session;
        private final AccessToken token;
        private final ClientModel client;

        public AuthResult(UserModel user, UserSessionModel session, AccessToken token, ClientModel client) {
            this.user = user;
            this.session = session;
            this.token = token;
            this.client = client;
        }

        public UserModel getUser() {
            return user;
        }

        public UserSessionModel getSession() {
            return session;
        }

        public AccessToken getToken() {
            return token;
        }

        public ClientModel getClient() {
            return client;
        }
    }
}
