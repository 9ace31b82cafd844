/*
 * Verifies a user's e-mail address when the verification link is followed. handleToken refuses a
 * token without an e-mail or for an address the user no longer has. It then marks the address
 * verified and drops the VERIFY_EMAIL required action before choosing where to go. A browser still
 * in the login that sent the mail resumes that flow. For a fresh session, the session is removed
 * and an info page is shown, with a back link only to a redirect URI the session's client accepts.
 */
package org.keycloak.authentication.actiontoken.verifyemail;

import jakarta.ws.rs.core.Response;

import org.keycloak.Config;
import org.keycloak.authentication.AuthenticationProcessor;
import org.keycloak.authentication.actiontoken.ActionTokenContext;
import org.keycloak.authentication.actiontoken.ActionTokenHandler;
import org.keycloak.authentication.actiontoken.ActionTokenHandlerFactory;
import org.keycloak.events.EventBuilder;
import org.keycloak.events.EventType;
import org.keycloak.forms.login.LoginFormsProvider;
import org.keycloak.models.KeycloakSession;
import org.keycloak.models.KeycloakSessionFactory;
import org.keycloak.models.UserModel;
import org.keycloak.protocol.oidc.endpoints.AuthorizationEndpoint;
import org.keycloak.sessions.AuthenticationSessionModel;

public class VerifyEmailActionTokenHandler implements ActionTokenHandler<VerifyEmailActionToken>, ActionTokenHandlerFactory {

    /**
     * Equal to VerifyEmailActionToken.TOKEN_TYPE.
     */
    public static final String PROVIDER_ID = "verify-email";

    @Override
    public Class<VerifyEmailActionToken> getTokenClass() {
        return VerifyEmailActionToken.class;
    }

    @Override
    public EventType eventType() {
        return EventType.VERIFY_EMAIL;
    }

    /**
     * The e-mail address of the token (still the user's) is verified. The login the mail was sent from goes on when
     * this browser follows the link; otherwise the page says the address is verified (with the way back to the
     * token's redirect_uri when it has one).
     */
    @Override
    public Response handleToken(VerifyEmailActionToken token, ActionTokenContext<VerifyEmailActionToken> tokenContext) {
        KeycloakSession session = tokenContext.getSession();
        AuthenticationSessionModel authSession = tokenContext.getAuthenticationSession();
        UserModel user = session.users().getUserById(tokenContext.getRealm(), token.getSubject());
        EventBuilder event = tokenContext.getEvent().detail("email", token.getEmail());
        LoginFormsProvider forms = session.getProvider(LoginFormsProvider.class).setAuthenticationSession(authSession);
        // Unlike the reset link, a missing e-mail is refused here too. Matching ignores case.
        if (token.getEmail() == null || !token.getEmail().equalsIgnoreCase(user.getEmail())) {
            event.error("invalid_email");
            return forms.setError("invalidCodeMessage").createErrorPage(Response.Status.BAD_REQUEST);
        }
        // Both branches below depend on these two changes being made first.
        user.setEmailVerified(true);
        user.removeRequiredAction(UserModel.RequiredAction.VERIFY_EMAIL);
        event.success();
        if (!tokenContext.isAuthenticationSessionFresh()) {
            // A LOGIN event is cloned from the verify event, so each is recorded under its own
            // type.
            return new AuthenticationProcessor(session, authSession, event.clone().event(EventType.LOGIN), null).authenticate();
        }
        // Nothing continues in a session created just for this link, so its tab is removed.
        authSession.getParentSession().removeAuthenticationSessionByTabId(authSession.getTabId());
        // verifyRedirectUri checks the URI against the session's client. A null result means no
        // back link is shown.
        String redirectUri = token.getRedirectUri() == null ? null
                : AuthorizationEndpoint.verifyRedirectUri(authSession.getClient(), token.getRedirectUri());
        if (redirectUri != null) {
            forms.setAttribute("pageRedirectUri", redirectUri);
        }
        return forms.setInfo("emailVerifiedMessage").createInfoPage();
    }

    @Override
    public ActionTokenHandler create(KeycloakSession session) {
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
