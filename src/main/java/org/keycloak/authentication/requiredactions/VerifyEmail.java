/*
 * Required action that holds the user until their e-mail is verified, mailing a link built from a
 * verify-email action token. requiredActionChallenge does all the work. It runs both when the
 * action starts and after the re-send button, which first clears VERIFY_EMAIL_KEY. That auth note
 * records the address already mailed in this authentication session, so re-renders do not resend
 * while a changed address gets a new mail. A failed send clears the note and shows an error page.
 */
package org.keycloak.authentication.requiredactions;

import java.util.Map;
import java.util.Objects;

import jakarta.ws.rs.core.Response;

import org.jboss.logging.Logger;

import org.keycloak.Config;
import org.keycloak.authentication.RequiredActionContext;
import org.keycloak.authentication.actiontoken.verifyemail.VerifyEmailActionToken;
import org.keycloak.email.EmailException;
import org.keycloak.email.EmailTemplateProvider;
import org.keycloak.events.EventBuilder;
import org.keycloak.events.EventType;
import org.keycloak.forms.login.LoginFormsProvider;
import org.keycloak.authentication.RequiredActionFactory;
import org.keycloak.authentication.RequiredActionProvider;
import org.keycloak.models.KeycloakSession;
import org.keycloak.models.KeycloakSessionFactory;
import org.keycloak.models.RealmModel;
import org.keycloak.models.UserModel;
import org.keycloak.protocol.oidc.utils.OIDCHttpRequest;
import org.keycloak.services.Urls;
import org.keycloak.sessions.AuthenticationSessionModel;

public class VerifyEmail implements RequiredActionProvider, RequiredActionFactory {

    public static final String PROVIDER_ID = "VERIFY_EMAIL";

    private static final Logger logger = Logger.getLogger(VerifyEmail.class);

    /** Auth note: the address the verification mail of this login was sent to. */
    public static final String VERIFY_EMAIL_KEY = "VERIFY_EMAIL_KEY";

    /**
     * Done once the e-mail address is verified; otherwise the mail with the link (a verify-email action token, for
     * the realm's lifespan of user-issued action tokens) is sent once per address and login, and the page says so.
     * A user without an e-mail address is not held.
     */
    @Override
    public void requiredActionChallenge(RequiredActionContext context) {
        AuthenticationSessionModel authSession = context.getAuthenticationSession();
        UserModel user = context.getUser();
        // An already verified user, or one without a usable address, passes at once; the note is
        // cleared so it cannot hold back a later mail.
        if (user.isEmailVerified() || user.getEmail() == null || user.getEmail().isBlank()) {
            authSession.removeAuthNote(VERIFY_EMAIL_KEY);
            context.success();
            return;
        }
        LoginFormsProvider form = context.form().setAttribute("user", Map.of("email", user.getEmail()));
        // The same address as the note means the mail already went out, so only the page is shown.
        if (Objects.equals(authSession.getAuthNote(VERIFY_EMAIL_KEY), user.getEmail())) {
            context.challenge(form.createForm("login-verify-email.ftl"));
            return;
        }
        // Set before sending and removed again if sending fails, so the next visit tries again.
        authSession.setAuthNote(VERIFY_EMAIL_KEY, user.getEmail());
        EventBuilder event = context.getEvent().clone().event(EventType.SEND_VERIFY_EMAIL).user(user).detail("email", user.getEmail());
        RealmModel realm = context.getRealm();
        // Token lifespan in seconds; the mail gets it in whole minutes by integer division, e.g.
        // 300 gives 5 and 90 gives 1.
        int validityInSecs = realm.getActionTokenGeneratedByUserLifespan();
        // Ties the token to this login: parent session id, tab id and the client's internal id,
        // joined by dots.
        String compoundId = authSession.getParentSession().getId() + "." + authSession.getTabId() + "."
                + authSession.getClient().getId();
        // Expiry is the current epoch second plus the lifespan.
        VerifyEmailActionToken token = new VerifyEmailActionToken(user.getId(),
                (int) (System.currentTimeMillis() / 1000) + validityInSecs, compoundId, user.getEmail(),
                authSession.getClient().getClientId());
        // build fills the {realm} template with the realm name; the serialized token travels as
        // key, with the client id and tab id beside it.
        String link = Urls.realmBase(OIDCHttpRequest.getBaseUri()).path("{realm}/login-actions/action-token")
                .queryParam("key", token.serialize(context.getSession(), realm))
                .queryParam("client_id", authSession.getClient().getClientId())
                .queryParam("tab_id", authSession.getTabId()).build(realm.getName()).toString();
        try {
            context.getSession().getProvider(EmailTemplateProvider.class).setAuthenticationSession(authSession)
                    .setRealm(realm).setUser(user).sendVerifyEmail(link, validityInSecs / 60);
            // The event is recorded only after the provider returned without an exception.
            event.success();
            context.challenge(form.createForm("login-verify-email.ftl"));
        } catch (EmailException e) {
            logger.error("Failed to send verification email", e);
            event.error("email_send_failed");
            authSession.removeAuthNote(VERIFY_EMAIL_KEY);
            // The failure page is an internal server error carrying emailSendErrorMessage.
            context.challenge(context.form().setError("emailSendErrorMessage").createErrorPage(Response.Status.INTERNAL_SERVER_ERROR));
        }
    }

    /**
     * The "re-send" button of the page: the mail again.
     */
    @Override
    public void processAction(RequiredActionContext context) {
        // Clearing the note makes the next call send a new mail even for the same address.
        context.getAuthenticationSession().removeAuthNote(VERIFY_EMAIL_KEY);
        requiredActionChallenge(context);
    }

    @Override
    public RequiredActionProvider create(KeycloakSession session) {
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

    @Override
    public String getDisplayText() {
        return "Verify Email";
    }
}
