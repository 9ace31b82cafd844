/*
 * Second step of the reset-credentials flow: it mails the chosen user a link carrying a
 * reset-credentials action token and then waits. The user and the ATTEMPTED_USERNAME note come
 * from ResetCredentialChooseUser. When the session's action-token user id equals the current
 * user's id, the step passes instead of mailing again. Users without an e-mail address see the
 * same info page as real ones. Only a failure of the mail provider shows an error page.
 */
package org.keycloak.authentication.authenticators.resetcred;

import java.util.List;

import java.util.Objects;

import jakarta.ws.rs.core.Response;

import org.keycloak.Config;
import org.keycloak.authentication.AuthenticationFlowContext;
import org.keycloak.authentication.AuthenticationFlowError;
import org.keycloak.authentication.Authenticator;
import org.keycloak.authentication.AuthenticatorFactory;
import org.keycloak.authentication.actiontoken.DefaultActionToken;
import org.keycloak.authentication.actiontoken.resetcred.ResetCredentialsActionToken;
import org.keycloak.email.EmailException;
import org.keycloak.email.EmailTemplateProvider;
import org.keycloak.events.EventBuilder;
import org.keycloak.events.EventType;
import org.keycloak.models.KeycloakSession;
import org.keycloak.models.KeycloakSessionFactory;
import org.keycloak.models.RealmModel;
import org.keycloak.models.UserModel;
import org.keycloak.protocol.oidc.utils.OIDCHttpRequest;
import org.keycloak.services.Urls;
import org.keycloak.sessions.AuthenticationSessionModel;
import org.keycloak.provider.ProviderConfigProperty;

public class ResetCredentialEmail implements Authenticator, AuthenticatorFactory {

    public static final String PROVIDER_ID = "reset-credential-email";

    private static final List<ProviderConfigProperty> CONFIG_PROPERTIES = List.of();

    /**
     * Mails the user the link with a reset-credentials action token (for the realm's lifespan of user-issued action
     * tokens) and says an e-mail should arrive; the same is said for an unknown user or one without an e-mail
     * address, so that usernames cannot be probed. The step passes once the link of the user has been followed.
     */
    @Override
    public void authenticate(AuthenticationFlowContext context) {
        UserModel user = context.getUser();
        AuthenticationSessionModel authSession = context.getAuthenticationSession();
        // Used only as an event detail; the user itself comes from the context.
        String username = authSession.getAuthNote(ResetCredentialChooseUser.ATTEMPTED_USERNAME);
        // No user was set, either because none was found or because it was disabled. No mail is
        // sent and the step never succeeds, so the flow stops on this page.
        if (user == null) {
            context.challenge(context.form().setInfo("emailSentMessage").createInfoPage());
            return;
        }
        // Checked before mailing, so a return through the link passes without another mail. A
        // missing note does not match a user id.
        if (Objects.equals(user.getId(), authSession.getAuthNote(DefaultActionToken.ACTION_TOKEN_USER_ID))) {
            context.success();
            return;
        }
        EventBuilder event = context.getEvent();
        // An address of only spaces counts as missing. The failure is logged, but the page shown
        // is the same as on success.
        if (user.getEmail() == null || user.getEmail().trim().isEmpty()) {
            event.clone().event(EventType.SEND_RESET_PASSWORD).user(user).detail("username", username).error("invalid_email");
            context.challenge(context.form().setInfo("emailSentMessage").createInfoPage());
            return;
        }
        RealmModel realm = context.getRealm();
        // In seconds, as the division by 60 below shows.
        int validityInSecs = realm.getActionTokenGeneratedByUserLifespan();
        // Absolute expiry in epoch seconds. Example: with the clock at 1,000,000 s and a lifespan
        // of 300, the token expires at 1,000,300.
        int absoluteExpirationInSecs = (int) (System.currentTimeMillis() / 1000) + validityInSecs;
        // Ties the token to this browser login: the parent session id, the tab id and the internal
        // client id, joined by dots.
        String compoundId = authSession.getParentSession().getId() + "." + authSession.getTabId() + "."
                + authSession.getClient().getId();
        ResetCredentialsActionToken token = new ResetCredentialsActionToken(user.getId(), user.getEmail(),
                absoluteExpirationInSecs, compoundId, authSession.getClient().getClientId());
        // Link to the realm's action-token endpoint. The key parameter holds the serialized token,
        // while client_id and tab_id go along as plain query values.
        String link = Urls.realmBase(OIDCHttpRequest.getBaseUri()).path("{realm}/login-actions/action-token")
                .queryParam("key", token.serialize(context.getSession(), realm))
                .queryParam("client_id", authSession.getClient().getClientId())
                .queryParam("tab_id", authSession.getTabId()).build(realm.getName()).toString();
        try {
            // The lifespan is passed in whole minutes, rounded down: 300 s gives 5, and 90 s gives
            // 1.
            context.getSession().getProvider(EmailTemplateProvider.class).setRealm(realm).setUser(user)
                    .setAuthenticationSession(authSession).sendPasswordReset(link, validityInSecs / 60);
            event.clone().event(EventType.SEND_RESET_PASSWORD).user(user).detail("username", username)
                    .detail("email", user.getEmail()).detail("code_id", authSession.getParentSession().getId()).success();
            // The same page as for an unknown user, so the response does not show whether an
            // account exists.
            context.challenge(context.form().setInfo("emailSentMessage").createInfoPage());
        } catch (EmailException e) {
            event.clone().event(EventType.SEND_RESET_PASSWORD).detail("username", username).user(user).error("email_send_failed");
            context.failureChallenge(AuthenticationFlowError.INTERNAL_ERROR,
                    context.form().setError("emailSendErrorMessage").createErrorPage(Response.Status.INTERNAL_SERVER_ERROR));
        }
    }

    /**
     * The info page has no form; it is shown again until the link is followed.
     */
    @Override
    public void action(AuthenticationFlowContext context) {
        // Each call reruns the whole step, which sends a new mail as long as the link has not been
        // followed.
        authenticate(context);
    }

    @Override
    public Authenticator create(KeycloakSession session) {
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
    public String getDisplayType() {
        return "Send Reset Email";
    }

    @Override
    public String getReferenceCategory() {
        return "password";
    }

    @Override
    public boolean isConfigurable() {
        return false;
    }

    @Override
    public boolean isUserSetupAllowed() {
        return false;
    }

    @Override
    public String getHelpText() {
        return "Send email to user and wait for response.";
    }

    @Override
    public List<ProviderConfigProperty> getConfigProperties() {
        return CONFIG_PROPERTIES;
    }

    @Override
    public boolean requiresUser() {
        // False, so the step still runs without a user and shows the same info page.
        return false;
    }
}
