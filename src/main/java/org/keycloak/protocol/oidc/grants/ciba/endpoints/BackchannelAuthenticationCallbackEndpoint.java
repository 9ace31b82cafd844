/*
 * Takes the authentication device's answer to a CIBA request. It checks the bearer token that the
 * backchannel endpoint issued and uses the token's id as the auth_req_id to find the pending
 * request. It records the status once for the token grant to read at the next poll, and for a ping
 * mode client it also calls the notification endpoint. The status is recorded before the
 * notification, so a failed notification still leaves it recorded.
 */
package org.keycloak.protocol.oidc.grants.ciba.endpoints;

import java.io.IOException;
import java.util.Map;

import jakarta.ws.rs.Consumes;
import jakarta.ws.rs.POST;
import jakarta.ws.rs.Produces;
import jakarta.ws.rs.core.HttpHeaders;
import jakarta.ws.rs.core.MediaType;
import jakarta.ws.rs.core.Response;

import org.jboss.logging.Logger;
import org.keycloak.broker.provider.util.SimpleHttp;
import org.keycloak.models.ClientModel;
import org.keycloak.models.KeycloakSession;
import org.keycloak.models.RealmModel;
import org.keycloak.protocol.oidc.TokenManager;
import org.keycloak.protocol.oidc.grants.ciba.CibaGrantType;
import org.keycloak.protocol.oidc.grants.ciba.channel.AuthenticationChannelResponse;
import org.keycloak.protocol.oidc.grants.device.DeviceGrantType;
import org.keycloak.protocol.oidc.utils.OAuth2ErrorException;
import org.keycloak.protocol.oidc.utils.OIDCHttpRequest;
import org.keycloak.representations.JsonWebToken;
import org.keycloak.util.JsonSerialization;

/**
 * Receives the result of a CIBA authentication from the authentication device, at
 * /realms/{realm}/protocol/openid-connect/ext/ciba/auth/callback.
 * <p>
 * The device answers with the bearer token it was sent and {"status": "SUCCEED"|"UNAUTHORIZED"|"CANCELLED"}; the answer
 * is recorded, once, for the client's next poll of the token endpoint; a client in ping mode is notified of it.
 */
public class BackchannelAuthenticationCallbackEndpoint {

    private static final Logger logger = Logger.getLogger(BackchannelAuthenticationCallbackEndpoint.class);

    private final KeycloakSession session;

    public BackchannelAuthenticationCallbackEndpoint(KeycloakSession session) {
        this.session = session;
    }

    @POST
    @Consumes(MediaType.APPLICATION_JSON)
    @Produces(MediaType.APPLICATION_JSON)
    public Response processAuthenticationChannelResult(AuthenticationChannelResponse response) {
        RealmModel realm = session.getContext().getRealm();
        String header = OIDCHttpRequest.getHttpHeaders().getHeaderString(HttpHeaders.AUTHORIZATION);
        // Splits the header into scheme and credentials at the first run of whitespace. A missing
        // header gives an empty array, and a bare "Bearer" with no token gives one part, so
        // neither is decoded.
        String[] parts = header == null ? new String[0] : header.trim().split("\\s+", 2);
        // The scheme is compared case-insensitively. Any other scheme leaves bearer null, and the
        // next check rejects it.
        JsonWebToken bearer = parts.length == 2 && "bearer".equalsIgnoreCase(parts[0])
                ? session.tokens().decode(parts[1], JsonWebToken.class) : null;
        TokenManager tokenManager = new TokenManager(session);
        // All four checks must pass. The type accepts only tokens minted for the channel, the
        // issuer must be this realm's, and since exp equals the request's expiry, an answer that
        // comes too late is refused.
        if (bearer == null || !BackchannelAuthenticationEndpoint.CHANNEL_TOKEN_TYPE.equals(bearer.getType())
                || !tokenManager.issuer().equals(bearer.getIssuer()) || tokenManager.isExpired(bearer)) {
            throw OAuth2ErrorException.bearer(realm.getName(), OAuth2ErrorException.INVALID_TOKEN, "Invalid token",
                    Response.Status.UNAUTHORIZED);
        }
        // A missing body or a missing status field is refused here.
        if (response == null || response.getStatus() == null) {
            throw new OAuth2ErrorException(OAuth2ErrorException.INVALID_REQUEST, "Missing parameter: status",
                    Response.Status.BAD_REQUEST);
        }
        // The token id is the auth_req_id. Null means no request is stored under it, for example
        // because a poll already removed it.
        Map<String, String> notes = CibaGrantType.getAuthRequest(session, bearer.getId());
        // putAuthResult returns false when a result is already stored, so a second answer for the
        // same request is refused, whether it repeats the first or differs.
        if (notes == null || !CibaGrantType.putAuthResult(session, bearer.getId(), notes, response.getStatus().name())) {
            throw new OAuth2ErrorException(OAuth2ErrorException.INVALID_REQUEST, "The authentication request is not pending",
                    Response.Status.BAD_REQUEST);
        }
        // The client is taken from the stored request rather than from the token, and its current
        // delivery mode decides whether to ping.
        ClientModel client = realm.getClientById(notes.get(DeviceGrantType.NOTE_CLIENT));
        if (client != null && CibaGrantType.isPingMode(client)) {
            sendClientNotificationRequest(client, bearer.getId(), notes.get(CibaGrantType.NOTE_CLIENT_NOTIFICATION_TOKEN));
        }
        return Response.ok().build();
    }

    // ping mode: {"auth_req_id": ...} POSTed to the client notification endpoint with the client's notification token
    private void sendClientNotificationRequest(ClientModel client, String authReqId, String clientNotificationToken) {
        // Read from the client's attributes when the answer arrives. A blank value ends the call
        // with 400 to the device, while the result stays stored.
        String endpoint = client.getAttribute(CibaGrantType.CIBA_BACKCHANNEL_CLIENT_NOTIFICATION_ENDPOINT);
        if (endpoint == null || endpoint.isBlank()) {
            throw new OAuth2ErrorException(OAuth2ErrorException.INVALID_REQUEST,
                    "Client notification endpoint not set for the client with the ping mode", Response.Status.BAD_REQUEST);
        }
        try {
            // auth() is given the notification token the client sent with its backchannel request,
            // and the body holds only auth_req_id.
            int status = SimpleHttp.doPost(endpoint).auth(clientNotificationToken)
                    .body(MediaType.APPLICATION_JSON, JsonSerialization.writeValueAsString(Map.of("auth_req_id", authReqId))).asStatus();
            // Only 200 and 204 count as delivered; for example, 202 or a redirect is logged and
            // reported to the device as 400.
            if (status != 200 && status != 204) {
                logger.warnf("Invalid status %d returned from client notification endpoint '%s' of client '%s'", status, endpoint,
                        client.getClientId());
                throw new OAuth2ErrorException(OAuth2ErrorException.INVALID_REQUEST,
                        "Failed to send request to client notification endpoint", Response.Status.BAD_REQUEST);
            }
        } catch (IOException e) {
            logger.warnf("Client notification endpoint '%s' of client '%s' failed: %s", endpoint, client.getClientId(), e.getMessage());
            throw new OAuth2ErrorException(OAuth2ErrorException.INVALID_REQUEST,
                    "Failed to send request to client notification endpoint", Response.Status.BAD_REQUEST);
        }
    }
}
