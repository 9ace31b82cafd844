/*
 * Runs the password grant. process refuses clients without direct access grants or with consent
 * required, resolves the requested scope, then runs the direct grant flow in a short-lived
 * authentication session over the form parameters. A flow response or error ends the request.
 * Otherwise the authenticated user, if free of required actions, gets a persistent user session
 * and a client session carrying scope and acr, and the tokens are returned through tokenResponse,
 * which the other grants of this package also use.
 */
package org.keycloak.protocol.oidc.grants;

import jakarta.ws.rs.core.MediaType;
import jakarta.ws.rs.core.Response;

import org.keycloak.authentication.AuthenticationFlowException;
import org.keycloak.authentication.AuthenticationProcessor;
import org.keycloak.authentication.authenticators.conditional.ConditionalLoaAuthenticator;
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
import org.keycloak.protocol.oidc.utils.OAuth2ErrorException;
import org.keycloak.protocol.oidc.utils.OIDCHttpRequest;
import org.keycloak.representations.AccessTokenResponse;
import org.keycloak.sessions.AuthenticationSessionModel;
import org.keycloak.sessions.RootAuthenticationSessionModel;

/**
 * The resource owner password credentials grant (RFC 6749 section 4.3, Keycloak's "direct access grants"): the realm's
 * direct grant flow (by default username, password, and the OTP when the user has one) identifies the user from the
 * request's parameters, who gets a new user session and its tokens.
 */
public class ResourceOwnerPasswordCredentialsGrantType implements OAuth2GrantType {

    /**
     * Description of the 401 invalid_grant when the flow fails without a response of its own.
     */
    public static final String INVALID_USER_CREDENTIALS = "Invalid user credentials";

    @Override
    public Response process(Context context) {
        KeycloakSession session = context.getSession();
        RealmModel realm = context.getRealm();
        ClientModel client = context.getClient();
        // Events of this grant are LOGIN events with the OIDC protocol as auth method.
        EventBuilder event = context.getEvent().event(EventType.LOGIN)
                .detail("auth_method", OIDCLoginProtocol.LOGIN_PROTOCOL);
        if (!client.isDirectAccessGrantsEnabled()) {
            event.error("not_allowed");
            throw new OAuth2ErrorException(OAuth2ErrorException.UNAUTHORIZED_CLIENT,
                    "Client not allowed for direct access grants", Response.Status.BAD_REQUEST);
        }
        // This grant shows no consent screen, so clients that require consent are refused with
        // invalid_client.
        if (client.isConsentRequired()) {
            event.error("consent_denied");
            throw new OAuth2ErrorException(OAuth2ErrorException.INVALID_CLIENT, "Client requires user consent",
                    Response.Status.BAD_REQUEST);
        }
        String scope = context.getFormParams().getFirst("scope");
        TokenManager tokenManager = new TokenManager(session);
        // The requested scope is resolved against the client before any session is created.
        tokenManager.clientScopes(client, scope);

        // The root authentication session exists only to run the flow and is removed after it ends
        // normally or with an AuthenticationFlowException.
        RootAuthenticationSessionModel root = session.authenticationSessions().createRootAuthenticationSession(realm);
        AuthenticationSessionModel authSession = root.createAuthenticationSession(client);
        authSession.setProtocol(OIDCLoginProtocol.LOGIN_PROTOCOL);
        authSession.setAction("AUTHENTICATE");
        // The scope reaches the flow as a client note of the authentication session.
        if (scope != null) {
            authSession.setClientNote(TokenManager.SCOPE_PARAM, scope);
        }
        Response challenge;
        try {
            challenge = new AuthenticationProcessor(session, authSession, event, context.getFormParams()).authenticateOnly();
        } catch (AuthenticationFlowException e) {
            session.authenticationSessions().removeRootAuthenticationSession(realm, root);
            // A flow error that carries its own response is returned as it is; otherwise the
            // failure becomes a 401 invalid_grant.
            if (e.getResponse() != null) {
                return e.getResponse();
            }
            event.error("invalid_user_credentials");
            throw new OAuth2ErrorException(OAuth2ErrorException.INVALID_GRANT, INVALID_USER_CREDENTIALS, Response.Status.UNAUTHORIZED);
        }
        session.authenticationSessions().removeRootAuthenticationSession(realm, root);
        // A non-null flow result is returned to the client as it is; null means the flow
        // authenticated a user.
        if (challenge != null) {
            return challenge;
        }
        UserModel user = authSession.getAuthenticatedUser();
        event.user(user);
        // Any pending required action refuses the grant with 400, since no session is created for
        // such a user.
        if (user.getRequiredActionsStream().findAny().isPresent()) {
            event.error("resolve_required_actions");
            throw new OAuth2ErrorException(OAuth2ErrorException.INVALID_GRANT, "Account is not fully set up",
                    Response.Status.BAD_REQUEST);
        }

        // Unlike the transient session of the UMA grant, this user session is persistent; its
        // start time is noted as the authentication time.
        UserSessionModel userSession = session.sessions().createUserSession(null, realm, user, user.getUsername(),
                OIDCHttpRequest.getRemoteAddress(), OIDCLoginProtocol.LOGIN_PROTOCOL, false, null, null,
                UserSessionModel.SessionPersistenceState.PERSISTENT);
        userSession.setNote(UserSessionModel.AUTH_TIME, String.valueOf(userSession.getStarted()));
        // The authenticators completed by the flow are recorded on the new user session.
        AuthenticationProcessor.recordCompletedAuthenticators(authSession, userSession);
        AuthenticatedClientSessionModel clientSession = session.sessions().createClientSession(realm, client, userSession);
        clientSession.setProtocol(OIDCLoginProtocol.LOGIN_PROTOCOL);
        // The scope note is set even when no scope was sent, then with a null value.
        clientSession.setNote(TokenManager.SCOPE_PARAM, scope);
        // The level of assurance is at least 1: a flow reporting 0 still yields the acr of level
        // 1.
        int level = Math.max(ConditionalLoaAuthenticator.currentLevel(authSession), 1);
        clientSession.setNote(TokenManager.ACR, ConditionalLoaAuthenticator.acr(authSession, level));

        AccessTokenResponse response = tokenManager.createResponse(client, userSession, clientSession, true);
        // The event records the scope the response actually grants.
        event.session(userSession.getId()).detail("scope", response.getScope()).success();
        return tokenResponse(response);
    }

    static Response tokenResponse(AccessTokenResponse response) {
        return Response.ok(response, MediaType.APPLICATION_JSON_TYPE).header("Cache-Control", "no-store")
                .header("Pragma", "no-cache").build();
    }
}
