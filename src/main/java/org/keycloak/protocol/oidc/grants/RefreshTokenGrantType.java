/*
 * Issues new tokens from a refresh token. process tags the REFRESH_TOKEN event and turns any
 * OAuth2ErrorException from refresh into an invalid_token event error before rethrowing it.
 * refresh checks the token and its DPoP or certificate binding, then loads the online or offline
 * user session it names and checks the user and client session. It narrows the scope if asked,
 * updates the session timestamps and builds the response, keeping the presented refresh token when
 * rotation is suppressed; invalidGrant builds the 400 invalid_grant errors of these checks.
 */
package org.keycloak.protocol.oidc.grants;

import jakarta.ws.rs.core.Response;

import org.keycloak.events.EventBuilder;
import org.keycloak.events.EventType;
import org.keycloak.models.AuthenticatedClientSessionModel;
import org.keycloak.models.ClientModel;
import org.keycloak.models.KeycloakSession;
import org.keycloak.models.RealmModel;
import org.keycloak.models.UserModel;
import org.keycloak.models.UserSessionModel;
import org.keycloak.protocol.oidc.TokenManager;
import org.keycloak.protocol.oidc.utils.OAuth2ErrorException;
import org.keycloak.representations.AccessTokenResponse;
import org.keycloak.representations.RefreshToken;
import org.keycloak.services.clientpolicy.executor.SuppressRefreshTokenRotationExecutor;
import org.keycloak.services.util.DPoPUtil;
import org.keycloak.services.util.MtlsHoKTokenUtil;

/**
 * The refresh token grant (RFC 6749 section 6): new tokens for the client session of a valid refresh token, with the
 * scope of the original grant or a subset of it.
 */
public class RefreshTokenGrantType implements OAuth2GrantType {

    @Override
    public Response process(Context context) {
        EventBuilder event = context.getEvent().event(EventType.REFRESH_TOKEN);
        try {
            return refresh(context, event);
        } catch (OAuth2ErrorException e) {
            // The error description becomes the reason detail, so each OAuth2ErrorException of
            // refresh is recorded as one invalid_token event and still reaches the caller.
            event.detail("reason", e.getErrorDescription()).error("invalid_token");
            throw e;
        }
    }

    private Response refresh(Context context, EventBuilder event) {
        KeycloakSession session = context.getSession();
        RealmModel realm = context.getRealm();
        ClientModel client = context.getClient();
        String encoded = context.getFormParams().getFirst("refresh_token");
        // A missing or empty refresh_token is 400 invalid_request.
        if (encoded == null || encoded.isEmpty()) {
            throw new OAuth2ErrorException(OAuth2ErrorException.INVALID_REQUEST, "Missing parameter: refresh_token",
                    Response.Status.BAD_REQUEST);
        }
        TokenManager tokenManager = new TokenManager(session);
        RefreshToken refreshToken = tokenManager.verifyRefreshToken(encoded, client);
        // A DPoP-bound token needs a proof of the same key thumbprint in this request.
        if (DPoPUtil.isBound(refreshToken) && !refreshToken.getConfirmation().getKeyThumbprint().equals(DPoPUtil.proofThumbprint(session))) {
            throw new OAuth2ErrorException(DPoPUtil.INVALID_DPOP_PROOF, "DPoP proof and token binding verification failed",
                    Response.Status.BAD_REQUEST);
        }
        // Clients using certificate-bound tokens must present the certificate the refresh token is
        // bound to.
        if (MtlsHoKTokenUtil.isUseMtlsHokToken(client) && !MtlsHoKTokenUtil.verifyTokenBindingWithClientCertificate(refreshToken, session)) {
            throw new OAuth2ErrorException(OAuth2ErrorException.UNAUTHORIZED_CLIENT, MtlsHoKTokenUtil.CERT_VERIFY_ERROR_DESC,
                    Response.Status.BAD_REQUEST);
        }

        // An offline token is looked up among offline user sessions, any other type among regular
        // ones; a missing or not logged-in session is invalid_grant.
        boolean offline = TokenManager.TOKEN_TYPE_OFFLINE.equals(refreshToken.getType());
        UserSessionModel userSession = offline
                ? session.sessions().getOfflineUserSession(realm, refreshToken.getSessionId())
                : session.sessions().getUserSession(realm, refreshToken.getSessionId());
        if (userSession == null || userSession.getState() != UserSessionModel.State.LOGGED_IN) {
            throw invalidGrant(offline ? "Offline user session not found" : "Session not active");
        }
        UserModel user = userSession.getUser();
        // The session's user must exist and be the token's subject, and must still be enabled.
        if (user == null || !user.getId().equals(refreshToken.getSubject())) {
            throw invalidGrant("Invalid refresh token");
        }
        if (!user.isEnabled()) {
            throw invalidGrant("User disabled");
        }
        // The refreshing client must still have a client session in that user session.
        AuthenticatedClientSessionModel clientSession = userSession.getAuthenticatedClientSessionByClient(client.getId());
        if (clientSession == null) {
            throw invalidGrant("Session doesn't have required client");
        }

        String scope = context.getFormParams().getFirst("scope");
        if (scope != null && !scope.isBlank()) {
            // The requested scope must be a subset of the token's: with token scope "openid
            // profile email", "profile" passes and "profile address" is 400 invalid_scope.
            if (!TokenManager.scopeNames(refreshToken.getScope()).containsAll(TokenManager.scopeNames(scope))) {
                throw new OAuth2ErrorException(OAuth2ErrorException.INVALID_SCOPE, "Invalid scopes: " + scope,
                        Response.Status.BAD_REQUEST);
            }
            // The narrowed scope is stored on the client session passed to createResponse below; a
            // blank scope leaves the session's scope as it was.
            clientSession.setNote(TokenManager.SCOPE_PARAM, scope);
        }

        // Both the user session and the client session are stamped with the current time before
        // the tokens are made.
        int now = (int) TokenManager.currentTime();
        userSession.setLastSessionRefresh(now);
        clientSession.setTimestamp(now);
        // When the session attribute marks rotation as suppressed, createResponse gets false and
        // the presented refresh token is returned with its remaining lifetime, e.g. exp 1000 at
        // now 400 gives 600 seconds.
        boolean rotationSuppressed = session.getAttribute(SuppressRefreshTokenRotationExecutor.REFRESH_TOKEN_ROTATION_SUPPRESSED) != null;
        AccessTokenResponse tokens = tokenManager.createResponse(client, userSession, clientSession, !rotationSuppressed);
        if (rotationSuppressed) {
            tokens.setRefreshToken(encoded);
            tokens.setRefreshExpiresIn(refreshToken.getExp() - now);
        }
        Response response = ResourceOwnerPasswordCredentialsGrantType.tokenResponse(tokens);
        // Success is recorded only once the response is built, with the user and session of the
        // refresh.
        event.user(user).session(userSession.getId()).success();
        return response;
    }

    /**
     * Builds the 400 invalid_grant error shared by the session, user and client session checks.
     */
    private static OAuth2ErrorException invalidGrant(String description) {
        return new OAuth2ErrorException(OAuth2ErrorException.INVALID_GRANT, description, Response.Status.BAD_REQUEST);
    }
}
