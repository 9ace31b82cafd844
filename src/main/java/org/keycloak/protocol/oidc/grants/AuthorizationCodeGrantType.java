/*
 * Exchanges an authorization code for tokens. process consumes the code's stored notes, then
 * checks in order the owning client, the client's standard flow flag, the redirect_uri, PKCE
 * through checkPkce, and a DPoP key binding. Only then does it load the user session and this
 * client's session. It copies the request's scope, nonce and claims notes onto the client session
 * and lets TokenManager build the response. Each failure records an event error and throws an
 * OAuth2ErrorException with status 400.
 */
package org.keycloak.protocol.oidc.grants;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Base64;
import java.util.Map;
import java.util.regex.Pattern;

import jakarta.ws.rs.core.MultivaluedMap;
import jakarta.ws.rs.core.Response;

import org.keycloak.events.EventBuilder;
import org.keycloak.events.EventType;
import org.keycloak.models.AuthenticatedClientSessionModel;
import org.keycloak.models.ClientModel;
import org.keycloak.models.KeycloakSession;
import org.keycloak.models.RealmModel;
import org.keycloak.models.UserSessionModel;
import org.keycloak.protocol.oidc.TokenManager;
import org.keycloak.protocol.oidc.endpoints.AuthorizationEndpoint;
import org.keycloak.protocol.oidc.utils.OAuth2ErrorException;
import org.keycloak.representations.AccessTokenResponse;
import org.keycloak.services.managers.AuthenticationManager;
import org.keycloak.services.util.DPoPUtil;

/**
 * The authorization code grant (RFC 6749 section 4.1.3): a code of the authorization endpoint, used once, by the
 * client it was issued to, with the same redirect_uri as the authorization request and the PKCE code_verifier of its
 * code_challenge (RFC 7636), gives the tokens of the user session of the login.
 */
public class AuthorizationCodeGrantType implements OAuth2GrantType {

    /**
     * RFC 7636 verifier syntax: 43 to 128 unreserved characters, which are letters, digits,
     * hyphen, dot, underscore and tilde.
     */
    private static final Pattern CODE_VERIFIER_PATTERN = Pattern.compile("^[0-9a-zA-Z\\-._~]{43,128}$");

    @Override
    public Response process(Context context) {
        KeycloakSession session = context.getSession();
        RealmModel realm = context.getRealm();
        ClientModel client = context.getClient();
        MultivaluedMap<String, String> form = context.getFormParams();
        EventBuilder event = context.getEvent().event(EventType.CODE_TO_TOKEN);
        String code = form.getFirst("code");
        // An absent or empty code is invalid_request; every later code problem is invalid_grant.
        if (code == null || code.isEmpty()) {
            event.error("invalid_code");
            throw new OAuth2ErrorException(OAuth2ErrorException.INVALID_REQUEST, "Missing parameter: code",
                    Response.Status.BAD_REQUEST);
        }
        // Removing the notes makes the code single-use. The code is consumed before the other
        // checks, so a rejected exchange still spends it.
        Map<String, String> notes = session.singleUseObjects().remove(code);
        if (notes == null) {
            event.error("invalid_code");
            throw new OAuth2ErrorException(OAuth2ErrorException.INVALID_GRANT, "Code not valid", Response.Status.BAD_REQUEST);
        }
        // CODE_CLIENT holds the client's internal id, so it is compared with getId, not with the
        // client_id.
        if (!client.getId().equals(notes.get(AuthorizationEndpoint.CODE_CLIENT))) {
            event.error("invalid_client_credentials");
            throw new OAuth2ErrorException(OAuth2ErrorException.INVALID_GRANT, "Auth error", Response.Status.BAD_REQUEST);
        }
        if (!client.isStandardFlowEnabled()) {
            event.error("not_allowed");
            throw new OAuth2ErrorException(OAuth2ErrorException.UNAUTHORIZED_CLIENT,
                    "Client not allowed to exchange code", Response.Status.BAD_REQUEST);
        }
        String redirectUri = notes.get(AuthorizationEndpoint.CODE_REDIRECT_URI);
        // Checked only when the authorization request recorded a redirect_uri; the form value must
        // then match it exactly, and a missing one fails.
        if (redirectUri != null && !redirectUri.equals(form.getFirst("redirect_uri"))) {
            event.error("invalid_code");
            throw new OAuth2ErrorException(OAuth2ErrorException.INVALID_GRANT, "Incorrect redirect_uri",
                    Response.Status.BAD_REQUEST);
        }
        checkPkce(event, notes, form.getFirst("code_verifier"));
        // a code bound to a DPoP key (dpop_jkt of the authorization request) needs a proof with that key
        String dpopJkt = notes.get("dpop_jkt");
        // equals is called on the stored value, so any thumbprint other than the same one fails,
        // null included.
        if (dpopJkt != null && !dpopJkt.equals(DPoPUtil.proofThumbprint(session))) {
            event.error("invalid_dpop_proof");
            throw new OAuth2ErrorException(DPoPUtil.INVALID_DPOP_PROOF, "DPoP Proof public key thumbprint does not match dpop_jkt",
                    Response.Status.BAD_REQUEST);
        }

        UserSessionModel userSession = session.sessions().getUserSession(realm, notes.get(AuthorizationEndpoint.CODE_USER_SESSION));
        if (!AuthenticationManager.isSessionValid(realm, userSession)) {
            event.error("user_session_not_found");
            throw new OAuth2ErrorException(OAuth2ErrorException.INVALID_GRANT, "Session not active",
                    Response.Status.BAD_REQUEST);
        }
        // Event user and session are set only after the session check, so earlier errors carry no
        // user.
        event.user(userSession.getUser()).session(userSession.getId());
        if (!userSession.getUser().isEnabled()) {
            event.error("user_disabled");
            throw new OAuth2ErrorException(OAuth2ErrorException.INVALID_GRANT, "User disabled", Response.Status.BAD_REQUEST);
        }
        // The code's user session must still hold a session for this client.
        AuthenticatedClientSessionModel clientSession = userSession.getAuthenticatedClientSessionByClient(client.getId());
        if (clientSession == null) {
            event.error("invalid_code");
            throw new OAuth2ErrorException(OAuth2ErrorException.INVALID_GRANT, "Session not active",
                    Response.Status.BAD_REQUEST);
        }
        // The scope, nonce and claims of the authorization request, kept in the code's notes, are
        // written to the client session so token creation uses this request's values; a missing
        // note is written as null.
        clientSession.setNote(TokenManager.SCOPE_PARAM, notes.get(AuthorizationEndpoint.CODE_SCOPE));
        clientSession.setNote("nonce", notes.get(AuthorizationEndpoint.CODE_NONCE));
        clientSession.setNote("claims", notes.get("claims"));
        AccessTokenResponse response = new TokenManager(session).createResponse(client, userSession, clientSession, true);
        event.detail("scope", response.getScope()).success();
        // The JSON token response is built by the password grant's shared helper.
        return ResourceOwnerPasswordCredentialsGrantType.tokenResponse(response);
    }

    /**
     * PKCE is enforced only when the code has a challenge. No challenge and no verifier passes, a
     * verifier without a challenge fails, and a challenge without a verifier fails.
     */
    private static void checkPkce(EventBuilder event, Map<String, String> notes, String codeVerifier) {
        String challenge = notes.get(AuthorizationEndpoint.CODE_CHALLENGE);
        if (challenge == null) {
            if (codeVerifier != null) {
                event.error("invalid_code_verifier");
                throw new OAuth2ErrorException(OAuth2ErrorException.INVALID_GRANT,
                        "PKCE code verifier specified but challenge not present in authorization", Response.Status.BAD_REQUEST);
            }
            return;
        }
        if (codeVerifier == null) {
            event.error("code_verifier_missing");
            throw new OAuth2ErrorException(OAuth2ErrorException.INVALID_GRANT, "PKCE code verifier not specified",
                    Response.Status.BAD_REQUEST);
        }
        if (!CODE_VERIFIER_PATTERN.matcher(codeVerifier).matches()) {
            event.error("invalid_code_verifier");
            throw new OAuth2ErrorException(OAuth2ErrorException.INVALID_GRANT, "Invalid code verifier",
                    Response.Status.BAD_REQUEST);
        }
        String expected = codeVerifier;
        // S256 hashes the ASCII verifier with SHA-256 and base64url-encodes it without padding, so
        // the 32-byte digest gives a 43-character string. Any other method, or none, compares the
        // verifier as given.
        if ("S256".equals(notes.get(AuthorizationEndpoint.CODE_CHALLENGE_METHOD))) {
            try {
                byte[] digest = MessageDigest.getInstance("SHA-256").digest(codeVerifier.getBytes(StandardCharsets.US_ASCII));
                expected = Base64.getUrlEncoder().withoutPadding().encodeToString(digest);
            } catch (NoSuchAlgorithmException e) {
                throw new IllegalStateException(e);
            }
        }
        // MessageDigest.isEqual compares the lengths and all bytes without stopping at the first
        // difference.
        if (!MessageDigest.isEqual(expected.getBytes(StandardCharsets.US_ASCII), challenge.getBytes(StandardCharsets.US_ASCII))) {
            event.error("pkce_verification_failed");
            throw new OAuth2ErrorException(OAuth2ErrorException.INVALID_GRANT, "PKCE verification failed: Code mismatch",
                    Response.Status.BAD_REQUEST);
        }
    }
}
