package org.keycloak.protocol.oidc.grants.ciba;

import java.util.HashMap;
import java.util.Map;

import jakarta.ws.rs.core.MediaType;
import jakarta.ws.rs.core.Response;

import org.keycloak.events.EventBuilder;
import org.keycloak.events.EventType;
import org.keycloak.models.AuthenticatedClientSessionModel;
import org.keycloak.models.ClientModel;
import org.keycloak.models.KeycloakSession;
import org.keycloak.models.RealmModel;
import org.keycloak.models.UserModel;
import org.keycloak.models.UserSessionModel;
import org.keycloak.protocol.oidc.OIDCLoginProtocol;
import org.keycloak.protocol.oidc.TokenManager;
import org.keycloak.protocol.oidc.grants.OAuth2GrantType;
import org.keycloak.protocol.oidc.grants.device.DeviceGrantType;
import org.keycloak.protocol.oidc.grants.ciba.channel.AuthenticationChannelResponse;
import org.keycloak.protocol.oidc.utils.OAuth2ErrorException;
import org.keycloak.protocol.oidc.utils.OIDCHttpRequest;
import org.keycloak.representations.AccessTokenResponse;

/**
 * The token request of CIBA in poll mode (OpenID Connect CIBA Core 10.1): the client polls with the auth_req_id of
 * its backchannel authentication request; the answer is authorization_pending while the authentication device has not
 * answered, slow_down when it polls faster than the interval (which then grows by 5 seconds), expired_token once the
 * request expired, access_denied when the device answered UNAUTHORIZED or CANCELLED, and, once, the tokens of a new
 * session of the user when it answered SUCCEED.
 */
public class CibaGrantType implements OAuth2GrantType {

    /** Client attribute that enables the grant for the client. */
    public static final String CIBA_GRANT_ENABLED = "oidc.ciba.grant.enabled";
    /** Client attributes of the token delivery: poll (default) or ping, and the client notification endpoint of ping. */
    public static final String CIBA_BACKCHANNEL_TOKEN_DELIVERY_MODE = "ciba.backchannel.token.delivery.mode";
    public static final String CIBA_BACKCHANNEL_CLIENT_NOTIFICATION_ENDPOINT = "ciba.backchannel.client.notification.endpoint";
    public static final String CIBA_PING_MODE = "ping";
    /** Realm attributes of the CIBA policy. */
    public static final String CIBA_EXPIRES_IN = "cibaExpiresIn";
    public static final String CIBA_INTERVAL = "cibaInterval";
    public static final int DEFAULT_EXPIRES_IN = 120;
    public static final int DEFAULT_INTERVAL = 5;

    /** Note of the user of an authentication request (its other notes are the device grant's). */
    public static final String NOTE_USER = "user";
    /** Note of the bearer token a ping mode client is notified with. */
    public static final String NOTE_CLIENT_NOTIFICATION_TOKEN = "client_notification_token";

    private static final String AUTH_REQ_KEY = "ciba-auth-req:";
    private static final String AUTH_RESULT_KEY = "ciba-auth-result:";

    @Override
    public Response process(Context context) {
        KeycloakSession session = context.getSession();
        RealmModel realm = context.getRealm();
        ClientModel client = context.getClient();
        EventBuilder event = context.getEvent().event(EventType.AUTHREQID_TO_TOKEN);
        if (!isEnabled(client)) {
            event.error("not_allowed");
            throw new OAuth2ErrorException(OAuth2ErrorException.UNAUTHORIZED_CLIENT, "Client not allowed OIDC CIBA Grant",
                    Response.Status.BAD_REQUEST);
        }
        String authReqId = context.getFormParams().getFirst("auth_req_id");
        if (authReqId == null || authReqId.isEmpty()) {
            event.error("invalid_request");
            throw new OAuth2ErrorException(OAuth2ErrorException.INVALID_REQUEST, "Missing parameter: auth_req_id",
                    Response.Status.BAD_REQUEST);
        }
        Map<String, String> notes = getAuthRequest(session, authReqId);
        if (notes == null || !client.getId().equals(notes.get(DeviceGrantType.NOTE_CLIENT))) {
            event.error("invalid_code");
            throw new OAuth2ErrorException(OAuth2ErrorException.INVALID_GRANT, "Invalid Auth Req ID",
                    Response.Status.BAD_REQUEST);
        }
        long now = DeviceGrantType.now();
        if (now >= Long.parseLong(notes.get(DeviceGrantType.NOTE_EXPIRATION))) {
            removeAuthRequest(session, authReqId);
            event.error("expired_code");
            throw new OAuth2ErrorException(DeviceGrantType.EXPIRED_TOKEN, "The authentication request has expired",
                    Response.Status.BAD_REQUEST);
        }
        Map<String, String> result = session.singleUseObjects().get(AUTH_RESULT_KEY + authReqId);
        String status = result == null ? null : result.get(DeviceGrantType.NOTE_STATUS);
        if (status == null) {
            Map<String, String> polled = new HashMap<>(notes);
            boolean tooEarly = DeviceGrantType.recordPoll(polled, now);
            putAuthRequest(session, authReqId, polled);
            if (tooEarly) {
                event.error("slow_down");
                throw new OAuth2ErrorException(DeviceGrantType.SLOW_DOWN, "Too early to access", Response.Status.BAD_REQUEST);
            }
            event.error("authorization_pending");
            throw new OAuth2ErrorException(DeviceGrantType.AUTHORIZATION_PENDING, "The authorization request is still pending",
                    Response.Status.BAD_REQUEST);
        }
        if (!removeAuthRequest(session, authReqId)) {
            event.error("invalid_code");
            throw new OAuth2ErrorException(OAuth2ErrorException.INVALID_GRANT, "Invalid Auth Req ID",
                    Response.Status.BAD_REQUEST);
        }
        if (!AuthenticationChannelResponse.Status.SUCCEED.name().equals(status)) {
            event.error("rejected_by_user");
            throw new OAuth2ErrorException(DeviceGrantType.ACCESS_DENIED, "Not authorized", Response.Status.BAD_REQUEST);
        }

        UserModel user = session.users().getUserById(realm, notes.get(NOTE_USER));
        if (user == null || !user.isEnabled()) {
            event.error("user_disabled");
            throw new OAuth2ErrorException(OAuth2ErrorException.INVALID_GRANT, "User disabled", Response.Status.BAD_REQUEST);
        }
        event.user(user);
        String scope = notes.get(DeviceGrantType.NOTE_SCOPE);
        UserSessionModel userSession = session.sessions().createUserSession(null, realm, user, user.getUsername(),
                OIDCHttpRequest.getRemoteAddress(), OIDCLoginProtocol.LOGIN_PROTOCOL, false, null, null,
                UserSessionModel.SessionPersistenceState.PERSISTENT);
        userSession.setNote(UserSessionModel.AUTH_TIME, String.valueOf(userSession.getStarted()));
        AuthenticatedClientSessionModel clientSession = session.sessions().createClientSession(realm, client, userSession);
        clientSession.setProtocol(OIDCLoginProtocol.LOGIN_PROTOCOL);
        clientSession.setNote(TokenManager.SCOPE_PARAM, scope);
        clientSession.setNote(TokenManager.ACR, "1");
        AccessTokenResponse response = new TokenManager(session).createResponse(client, userSession, clientSession, true);
        event.session(userSession.getId()).detail("scope", response.getScope()).success();
        return Response.ok(response, MediaType.APPLICATION_JSON_TYPE).header("Cache-Control", "no-store")
                .header("Pragma", "no-cache").build();
    }

    public static boolean isEnabled(ClientModel client) {
        return Boolean.parseBoolean(client.getAttribute(CIBA_GRANT_ENABLED));
    }

    public static boolean isPingMode(ClientModel client) {
        return CIBA_PING_MODE.equals(client.getAttribute(CIBA_BACKCHANNEL_TOKEN_DELIVERY_MODE));
    }

    public static Map<String, String> getAuthRequest(KeycloakSession session, String authReqId) {
        return session.singleUseObjects().get(AUTH_REQ_KEY + authReqId);
    }

    /**
     * Keeps the authentication request until it expires, and a while after so that polls get expired_token rather
     * than invalid_grant.
     */
    public static void putAuthRequest(KeycloakSession session, String authReqId, Map<String, String> notes) {
        long remaining = Long.parseLong(notes.get(DeviceGrantType.NOTE_EXPIRATION)) - DeviceGrantType.now();
        long keep = Math.max(remaining, 0) + Long.parseLong(notes.get(DeviceGrantType.NOTE_INTERVAL)) + DEFAULT_EXPIRES_IN;
        session.singleUseObjects().put(AUTH_REQ_KEY + authReqId, keep, notes);
    }

    /**
     * Records the device's answer to the request, once; false when it has answered already.
     */
    public static boolean putAuthResult(KeycloakSession session, String authReqId, Map<String, String> notes, String status) {
        long keep = Math.max(Long.parseLong(notes.get(DeviceGrantType.NOTE_EXPIRATION)) - DeviceGrantType.now(), 0) + DEFAULT_EXPIRES_IN;
        if (!session.singleUseObjects().putIfAbsent(AUTH_RESULT_KEY + authReqId, keep)) {
            return false;
        }
        session.singleUseObjects().put(AUTH_RESULT_KEY + authReqId, keep, Map.of(DeviceGrantType.NOTE_STATUS, status));
        return true;
    }

    /**
     * Removes the request and the device's answer; false when another poll took it first.
     */
    public static boolean removeAuthRequest(KeycloakSession session, String authReqId) {
        session.singleUseObjects().remove(AUTH_RESULT_KEY + authReqId);
        return session.singleUseObjects().remove(AUTH_REQ_KEY + authReqId) != null;
    }
}
