/*
 * Issues tokens to a client for its own service account user. process rejects public clients,
 * clients without service accounts, and a missing or disabled service account user. It then
 * creates a user session and a client session for that user and builds the tokens through
 * TokenManager. One client attribute decides both whether a refresh token is requested and whether
 * the user session is persistent or transient.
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
import org.keycloak.protocol.oidc.OIDCLoginProtocol;
import org.keycloak.protocol.oidc.TokenManager;
import org.keycloak.protocol.oidc.utils.OAuth2ErrorException;
import org.keycloak.protocol.oidc.utils.OIDCHttpRequest;

/**
 * The client credentials grant (RFC 6749 section 4.4): a confidential client with service accounts enabled gets
 * tokens of its service account user, in a transient session; a refresh token only when the client asks for it
 * ({@code client_credentials.use_refresh_token}).
 */
public class ClientCredentialsGrantType implements OAuth2GrantType {

    @Override
    public Response process(Context context) {
        KeycloakSession session = context.getSession();
        RealmModel realm = context.getRealm();
        ClientModel client = context.getClient();
        EventBuilder event = context.getEvent().event(EventType.CLIENT_LOGIN);
        // Both client checks answer 401 unauthorized_client, while the user check uses
        // invalid_request.
        if (client.isPublicClient()) {
            event.error("invalid_client");
            throw new OAuth2ErrorException(OAuth2ErrorException.UNAUTHORIZED_CLIENT,
                    "Public client not allowed to retrieve service account", Response.Status.UNAUTHORIZED);
        }
        if (!client.isServiceAccountsEnabled()) {
            event.error("invalid_client");
            throw new OAuth2ErrorException(OAuth2ErrorException.UNAUTHORIZED_CLIENT,
                    "Client not enabled to retrieve service account", Response.Status.UNAUTHORIZED);
        }
        UserModel user = session.users().getServiceAccount(client);
        if (user == null || !user.isEnabled()) {
            event.error("user_disabled");
            // With no service account user there is no username, so the message shows
            // service-account- followed by the client id.
            throw new OAuth2ErrorException(OAuth2ErrorException.INVALID_REQUEST,
                    "User '" + (user == null ? "service-account-" + client.getClientId() : user.getUsername())
                            + "' disabled", Response.Status.UNAUTHORIZED);
        }
        String scope = context.getFormParams().getFirst("scope");
        TokenManager tokenManager = new TokenManager(session);
        tokenManager.clientScopes(client, scope);

        // parseBoolean gives false for a missing attribute or any value other than true (in any
        // case), so the default is no refresh token and a transient session.
        boolean useRefreshToken = Boolean.parseBoolean(client.getAttribute(TokenManager.USE_REFRESH_TOKEN_FOR_CLIENT_CREDENTIALS));
        // The session records the service account's username, the caller's address,
        // client_credentials as the auth method and remember-me off.
        UserSessionModel userSession = session.sessions().createUserSession(null, realm, user, user.getUsername(),
                OIDCHttpRequest.getRemoteAddress(), "client_credentials", false, null, null,
                useRefreshToken ? UserSessionModel.SessionPersistenceState.PERSISTENT
                        : UserSessionModel.SessionPersistenceState.TRANSIENT);
        // Auth time is set to the session's own start time.
        userSession.setNote(UserSessionModel.AUTH_TIME, String.valueOf(userSession.getStarted()));
        AuthenticatedClientSessionModel clientSession = session.sessions().createClientSession(realm, client, userSession);
        clientSession.setProtocol(OIDCLoginProtocol.LOGIN_PROTOCOL);
        // The requested scope, possibly null, is stored in the same scope note the code grant
        // uses; ACR is fixed at 1.
        clientSession.setNote(TokenManager.SCOPE_PARAM, scope);
        clientSession.setNote(TokenManager.ACR, "1");
        Response response = ResourceOwnerPasswordCredentialsGrantType.tokenResponse(
                tokenManager.createResponse(client, userSession, clientSession, useRefreshToken));
        // The success event is recorded only after the response has been built.
        event.user(user).detail("username", user.getUsername()).success();
        return response;
    }
}
