/*
 * Starts a CIBA authentication. It authenticates the client and checks the CIBA grant, the scope,
 * the login_hint and, in ping mode, the notification token. It then resolves the user, stores the
 * request under a new auth_req_id and asks the user's device through the authentication channel
 * provider. It answers with the id, its lifetime and the polling interval. If the channel call
 * fails, the stored request is removed.
 */
package org.keycloak.protocol.oidc.grants.ciba.endpoints;

import java.security.SecureRandom;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import jakarta.ws.rs.Consumes;
import jakarta.ws.rs.POST;
import jakarta.ws.rs.Produces;
import jakarta.ws.rs.core.MediaType;
import jakarta.ws.rs.core.MultivaluedMap;
import jakarta.ws.rs.core.Response;

import org.keycloak.models.ClientModel;
import org.keycloak.models.KeycloakSession;
import org.keycloak.models.RealmModel;
import org.keycloak.models.UserModel;
import org.keycloak.protocol.oidc.TokenManager;
import org.keycloak.protocol.oidc.grants.ciba.CibaGrantType;
import org.keycloak.protocol.oidc.grants.device.DeviceGrantType;
import org.keycloak.protocol.oidc.grants.ciba.channel.AuthenticationChannelProvider;
import org.keycloak.protocol.oidc.grants.ciba.resolvers.CIBALoginUserResolver;
import org.keycloak.protocol.oidc.utils.AuthorizeClientUtil;
import org.keycloak.protocol.oidc.utils.OAuth2ErrorException;
import org.keycloak.protocol.oidc.utils.OIDCHttpRequest;
import org.keycloak.representations.JsonWebToken;
import org.keycloak.services.Urls;

/**
 * The backchannel authentication endpoint of CIBA (OpenID Connect CIBA Core 7) at
 * /realms/{realm}/protocol/openid-connect/ext/ciba/auth.
 * <p>
 * A client with the CIBA grant enabled names the user by login_hint; the request is kept in the single-use store under
 * a random auth_req_id for the realm's cibaExpiresIn seconds (or the requested_expiry), the user's authentication
 * device is asked through the authentication channel with a signed bearer token whose id is the auth_req_id, and the
 * client polls the token endpoint with the auth_req_id at the cibaInterval (in ping mode, once its notification
 * endpoint was called with the client_notification_token of the request).
 */
public class BackchannelAuthenticationEndpoint {

    /** Type of the bearer token the authentication device answers the callback with. */
    public static final String CHANNEL_TOKEN_TYPE = "ciba-auth-channel";
    /**
     * Shared by all requests; it supplies the random bytes of each auth_req_id.
     */
    private static final SecureRandom RANDOM = new SecureRandom();

    private final KeycloakSession session;

    public BackchannelAuthenticationEndpoint(KeycloakSession session) {
        this.session = session;
    }

    @POST
    @Consumes(MediaType.APPLICATION_FORM_URLENCODED)
    @Produces(MediaType.APPLICATION_JSON)
    public Response processGrantRequest() {
        RealmModel realm = session.getContext().getRealm();
        // Checked before client authentication, so a disabled realm answers 403 whatever client
        // calls.
        if (!realm.isEnabled()) {
            throw new OAuth2ErrorException(DeviceGrantType.ACCESS_DENIED, "Realm not enabled", Response.Status.FORBIDDEN);
        }
        MultivaluedMap<String, String> form = OIDCHttpRequest.getDecodedFormParameters();
        ClientModel client = AuthorizeClientUtil.authorizeClient(session, form, OIDCHttpRequest.getHttpHeaders());
        if (!CibaGrantType.isEnabled(client)) {
            throw new OAuth2ErrorException(OAuth2ErrorException.UNAUTHORIZED_CLIENT, "Client not allowed OIDC CIBA Grant",
                    Response.Status.BAD_REQUEST);
        }
        String scope = form.getFirst("scope");
        // The scope must include openid, so "profile" alone is refused while "openid profile"
        // passes.
        if (!TokenManager.isOpenIdRequest(scope)) {
            throw new OAuth2ErrorException(OAuth2ErrorException.INVALID_REQUEST, "Missing parameter: scope (with openid)",
                    Response.Status.BAD_REQUEST);
        }
        new TokenManager(session).clientScopes(client, scope);
        String loginHint = form.getFirst("login_hint");
        if (loginHint == null || loginHint.isEmpty()) {
            throw new OAuth2ErrorException(OAuth2ErrorException.INVALID_REQUEST, "Missing parameter: login_hint",
                    Response.Status.BAD_REQUEST);
        }
        String clientNotificationToken = form.getFirst("client_notification_token");
        // Ping mode needs a client_notification_token, because the callback endpoint sends it back
        // when it notifies the client. In poll mode any value sent is not stored.
        if (CibaGrantType.isPingMode(client) && (clientNotificationToken == null || clientNotificationToken.isEmpty())) {
            throw new OAuth2ErrorException(OAuth2ErrorException.INVALID_REQUEST, "Client Notification token needed for ping mode",
                    Response.Status.BAD_REQUEST);
        }
        CIBALoginUserResolver resolver = session.getProvider(CIBALoginUserResolver.class);
        // The same resolver later supplies the user information sent to the device.
        UserModel user = resolver.getUserFromLoginHint(loginHint);
        if (user == null) {
            throw new OAuth2ErrorException("unknown_user_id", "No user found", Response.Status.BAD_REQUEST);
        }
        if (!user.isEnabled()) {
            throw new OAuth2ErrorException(OAuth2ErrorException.INVALID_REQUEST, "User deactivated",
                    Response.Status.BAD_REQUEST);
        }
        // The realm attribute overrides the default of 120 seconds, and requested_expiry replaces
        // both when sent. For example, requested_expiry=300 gives expires_in 300 whatever
        // cibaExpiresIn is set to.
        int expiresIn = realm.getAttribute(CibaGrantType.CIBA_EXPIRES_IN, CibaGrantType.DEFAULT_EXPIRES_IN);
        String requestedExpiry = form.getFirst("requested_expiry");
        if (requestedExpiry != null) {
            try {
                // Surrounding spaces are trimmed, so " 300 " parses, while "abc" or "1.5" is
                // refused.
                expiresIn = Integer.parseInt(requestedExpiry.trim());
            } catch (NumberFormatException e) {
                throw new OAuth2ErrorException(OAuth2ErrorException.INVALID_REQUEST, "Invalid requested_expiry",
                        Response.Status.BAD_REQUEST);
            }
        }
        // Polling interval, 5 seconds by default. It is stored with the request so the token grant
        // can answer slow_down to faster polls.
        int interval = realm.getAttribute(CibaGrantType.CIBA_INTERVAL, CibaGrantType.DEFAULT_INTERVAL);

        byte[] random = new byte[32];
        RANDOM.nextBytes(random);
        // 32 random bytes in unpadded URL-safe Base64 give a 43-character id that needs no
        // escaping in forms or URLs.
        String authReqId = Base64.getUrlEncoder().withoutPadding().encodeToString(random);
        long now = DeviceGrantType.now();
        Map<String, String> notes = new HashMap<>();
        notes.put(DeviceGrantType.NOTE_CLIENT, client.getId());
        notes.put(CibaGrantType.NOTE_USER, user.getId());
        notes.put(DeviceGrantType.NOTE_SCOPE, scope);
        // Absolute expiry on the clock that the token grant compares against. For example, now
        // 1000 and expiresIn 120 store 1120, and polls from 1120 on get expired_token.
        notes.put(DeviceGrantType.NOTE_EXPIRATION, String.valueOf(now + expiresIn));
        notes.put(DeviceGrantType.NOTE_INTERVAL, String.valueOf(interval));
        if (CibaGrantType.isPingMode(client)) {
            notes.put(CibaGrantType.NOTE_CLIENT_NOTIFICATION_TOKEN, clientNotificationToken);
        }
        // Must happen before the channel call, because the callback looks the request up by the
        // token id. With expiresIn 120 and interval 5, the entry is kept for 120 + 5 + 120 = 245
        // seconds.
        CibaGrantType.putAuthRequest(session, authReqId, notes);

        JsonWebToken bearer = new JsonWebToken();
        // The callback finds the request by this id, and the type separates channel tokens from
        // other tokens of the realm.
        bearer.setId(authReqId);
        bearer.setType(CHANNEL_TOKEN_TYPE);
        // The callback requires this issuer to match TokenManager's issuer. exp matches the
        // request's expiration note, so the token is accepted only while the request is still
        // valid.
        bearer.setIssuer(Urls.realmIssuer(OIDCHttpRequest.getBaseUri(), realm.getName()));
        bearer.setSubject(user.getId());
        bearer.setIssuedFor(client.getClientId());
        bearer.setIat(now);
        bearer.setExp(now + expiresIn);
        // The encoded token goes to the channel together with binding_message and acr_values as
        // the client sent them, each null when absent.
        boolean sent = session.getProvider(AuthenticationChannelProvider.class).requestAuthentication(
                session.tokens().encode(bearer), scope, form.getFirst("binding_message"),
                resolver.getInfoUsedByAuthentication(user), client.isConsentRequired(), form.getFirst("acr_values"));
        if (!sent) {
            // Removes the request again, so an auth_req_id that the client never received cannot
            // be answered or polled.
            CibaGrantType.removeAuthRequest(session, authReqId);
            throw new OAuth2ErrorException("server_error", "Failed to send authentication request",
                    Response.Status.SERVICE_UNAVAILABLE);
        }

        // LinkedHashMap keeps auth_req_id, expires_in and interval in that order in the JSON, and
        // the no-store and no-cache headers keep the id out of caches.
        Map<String, Object> response = new LinkedHashMap<>();
        response.put("auth_req_id", authReqId);
        response.put("expires_in", expiresIn);
        response.put("interval", interval);
        return Response.ok(response, MediaType.APPLICATION_JSON_TYPE).header("Cache-Control", "no-store")
                .header("Pragma", "no-cache").build();
    }
}
