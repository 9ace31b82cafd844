/*
 * Handles execute-actions tokens and is also its own factory. create returns this single instance
 * for every session, and the class has no fields, so no state carries over between requests.
 * canUseTokenRepeatedly resolves each listed alias to the realm's action model and then to that
 * action's factory, and forbids reuse if any of those factories is one-time. handleToken prepares
 * the authentication session with an optional redirect and a note to end after the required
 * actions. It then adds the actions to the user and hands control to
 * AuthenticationProcessor.finishAuthentication.
 */
package org.keycloak.authentication.actiontoken.execactions;

import java.util.Objects;

import jakarta.ws.rs.core.Response;

import org.keycloak.Config;
import org.keycloak.authentication.AuthenticationProcessor;
import org.keycloak.authentication.RequiredActionFactory;
import org.keycloak.authentication.RequiredActionProvider;
import org.keycloak.authentication.actiontoken.ActionTokenContext;
import org.keycloak.authentication.actiontoken.ActionTokenHandler;
import org.keycloak.authentication.actiontoken.ActionTokenHandlerFactory;
import org.keycloak.events.EventType;
import org.keycloak.models.KeycloakSession;
import org.keycloak.models.KeycloakSessionFactory;
import org.keycloak.models.RequiredActionProviderModel;
import org.keycloak.models.UserModel;
import org.keycloak.protocol.oidc.endpoints.AuthorizationEndpoint;
import org.keycloak.services.managers.AuthenticationManager;
import org.keycloak.sessions.AuthenticationSessionModel;

public class ExecuteActionsActionTokenHandler implements ActionTokenHandler<ExecuteActionsActionToken>, ActionTokenHandlerFactory {

    /**
     * Same string as ExecuteActionsActionToken.TOKEN_TYPE.
     */
    public static final String PROVIDER_ID = "execute-actions";

    @Override
    public Class<ExecuteActionsActionToken> getTokenClass() {
        return ExecuteActionsActionToken.class;
    }

    @Override
    public EventType eventType() {
        // Recorded in place of the default EXECUTE_ACTION_TOKEN event.
        return EventType.EXECUTE_ACTIONS;
    }

    /**
     * Single-use when one of its actions is (e.g. update password).
     */
    @Override
    public boolean canUseTokenRepeatedly(ExecuteActionsActionToken token,
            ActionTokenContext<ExecuteActionsActionToken> tokenContext) {
        KeycloakSession session = tokenContext.getSession();
        // A null action list allows reuse. Aliases the realm does not know and provider ids with
        // no factory are dropped, so only known actions count. For example, [UPDATE_PASSWORD,
        // VERIFY_EMAIL] becomes single-use if either resolved factory reports isOneTimeAction as
        // true, and an empty list stays reusable.
        return token.getRequiredActions() == null || token.getRequiredActions().stream()
                .map(tokenContext.getRealm()::getRequiredActionProviderByAlias)
                .filter(Objects::nonNull)
                .map(RequiredActionProviderModel::getProviderId)
                .map(id -> (RequiredActionFactory) session.getKeycloakSessionFactory().getProviderFactory(RequiredActionProvider.class, id))
                .filter(Objects::nonNull)
                .noneMatch(RequiredActionFactory::isOneTimeAction);
    }

    /**
     * The listed required actions run for the user (whose e-mail address the link proves), and then the browser
     * goes to the token's redirect_uri (a valid one of the client), else to the account-updated page; no user
     * session is made.
     */
    @Override
    public Response handleToken(ExecuteActionsActionToken token, ActionTokenContext<ExecuteActionsActionToken> tokenContext) {
        AuthenticationSessionModel authSession = tokenContext.getAuthenticationSession();
        // The URI is checked against the authentication session's client; a null result means no
        // redirect is set below.
        String redirectUri = token.getRedirectUri() == null ? null
                : AuthorizationEndpoint.verifyRedirectUri(authSession.getClient(), token.getRedirectUri());
        if (redirectUri != null) {
            authSession.setAuthNote(AuthenticationManager.SET_REDIRECT_URI_AFTER_REQUIRED_ACTIONS, "true");
            authSession.setRedirectUri(redirectUri);
            authSession.setClientNote("redirect_uri", redirectUri);
        }
        // Set whether or not a redirect was found, and before finishAuthentication below, which
        // runs on this same authentication session.
        authSession.setAuthNote(AuthenticationManager.END_AFTER_REQUIRED_ACTIONS, "true");
        // The token context's session has the token's user set as its authenticated user, so this
        // is not null.
        UserModel user = authSession.getAuthenticatedUser();
        if (token.getRequiredActions() != null) {
            // Each alias is added exactly as the token lists it; the user model handles any
            // repeats.
            token.getRequiredActions().forEach(user::addRequiredAction);
        }
        // Set even when the action list is null or empty, because following the mailed link is
        // taken as proof of the address.
        user.setEmailVerified(true);
        return new AuthenticationProcessor(tokenContext.getSession(), authSession, tokenContext.getEvent(), null)
                .finishAuthentication();
    }

    @Override
    public ActionTokenHandler create(KeycloakSession session) {
        // The single shared instance is safe to hand out because the handler keeps no per-request
        // state.
        return this;
    }

    /**
     * No configuration is read; init, postInit and close have nothing to do.
     */
    @Override
    public void init(Config.Scope config) {
    }

    @Override
    public void postInit(KeycloakSessionFactory factory) {
    }

    @Override
    public void close() {
    }

    @Override
    public String getId() {
        return PROVIDER_ID;
    }
}
