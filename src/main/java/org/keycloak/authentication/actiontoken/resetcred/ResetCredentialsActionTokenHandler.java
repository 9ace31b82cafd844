/*
 * Resumes the reset-credentials flow when the user follows the password-reset link. handleToken
 * first checks that the token's e-mail, if present, is still the user's. It then stores the
 * token's user id in the authentication session and returns the reset-credentials processor's
 * response unchanged. The instance is its own factory.
 */
package org.keycloak.authentication.actiontoken.resetcred;

import jakarta.ws.rs.core.Response;

import org.keycloak.Config;
import org.keycloak.authentication.actiontoken.ActionTokenContext;
import org.keycloak.authentication.actiontoken.ActionTokenHandler;
import org.keycloak.authentication.actiontoken.ActionTokenHandlerFactory;
import org.keycloak.authentication.actiontoken.DefaultActionToken;
import org.keycloak.events.EventType;
import org.keycloak.forms.login.LoginFormsProvider;
import org.keycloak.models.KeycloakSession;
import org.keycloak.models.KeycloakSessionFactory;
import org.keycloak.models.UserModel;
import org.keycloak.services.resources.LoginActionsService;
import org.keycloak.sessions.AuthenticationSessionModel;

public class ResetCredentialsActionTokenHandler implements ActionTokenHandler<ResetCredentialsActionToken>, ActionTokenHandlerFactory {

    /**
     * Equal to ResetCredentialsActionToken.TOKEN_TYPE.
     */
    public static final String PROVIDER_ID = "reset-credentials";

    @Override
    public Class<ResetCredentialsActionToken> getTokenClass() {
        return ResetCredentialsActionToken.class;
    }

    @Override
    public EventType eventType() {
        return EventType.RESET_PASSWORD;
    }

    @Override
    public boolean canUseTokenRepeatedly(ResetCredentialsActionToken token,
            ActionTokenContext<ResetCredentialsActionToken> tokenContext) {
        // One use per link.
        return false;
    }

    /**
     * The reset-credentials flow goes on for the user of the token (its choose-user and send-email steps pass) to
     * the new password; a link for an e-mail address the user no longer has is refused.
     */
    @Override
    public Response handleToken(ResetCredentialsActionToken token, ActionTokenContext<ResetCredentialsActionToken> tokenContext) {
        KeycloakSession session = tokenContext.getSession();
        UserModel user = session.users().getUserById(tokenContext.getRealm(), token.getSubject());
        // A token without an e-mail skips this check. A token for an address the user has since
        // replaced, compared ignoring case, is refused.
        if (token.getEmail() != null && !token.getEmail().equalsIgnoreCase(user.getEmail())) {
            tokenContext.getEvent().error("invalid_email");
            return session.getProvider(LoginFormsProvider.class).setError("invalidCodeMessage")
                    .createErrorPage(Response.Status.BAD_REQUEST);
        }
        AuthenticationSessionModel authSession = tokenContext.getAuthenticationSession();
        // Set before the processor runs, because the processor starts from this authentication
        // session and takes the token's user from this note.
        authSession.setAuthNote(DefaultActionToken.ACTION_TOKEN_USER_ID, token.getSubject());
        return LoginActionsService.resetCredentialsProcessor(session, authSession, tokenContext.getEvent(), null).authenticate();
    }

    @Override
    public ActionTokenHandler create(KeycloakSession session) {
        // No per-session state, so this instance is returned.
        return this;
    }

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
