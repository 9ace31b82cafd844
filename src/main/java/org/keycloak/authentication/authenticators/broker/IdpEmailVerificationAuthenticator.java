/*
 * authenticateImpl has three outcomes. It succeeds once the VERIFY_ACCOUNT_IDP_USERNAME auth note
 * equals the incoming provider username. It shows the "mail sent" page again when VERIFY_EMAIL_KEY
 * already holds the user's address. Otherwise it sends a fresh mail. sendVerifyEmail builds an
 * action token bound to this session, tab and client, mails its link, and records VERIFY_EMAIL_KEY
 * only when sending worked. actionImpl clears that key and reruns authenticateImpl.
 */
package org.keycloak.authentication.authenticators.broker;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import jakarta.ws.rs.core.Response;

import org.jboss.logging.Logger;

import org.keycloak.authentication.AuthenticationFlowContext;
import org.keycloak.authentication.actiontoken.idpverifyemail.IdpVerifyAccountLinkActionToken;
import org.keycloak.authentication.authenticators.broker.util.SerializedBrokeredIdentityContext;
import org.keycloak.broker.provider.BrokeredIdentityContext;
import org.keycloak.email.EmailException;
import org.keycloak.email.EmailTemplateProvider;
import org.keycloak.events.EventBuilder;
import org.keycloak.events.EventType;
import org.keycloak.models.KeycloakSession;
import org.keycloak.models.RealmModel;
import org.keycloak.models.UserModel;
import org.keycloak.protocol.oidc.utils.OIDCHttpRequest;
import org.keycloak.services.Urls;
import org.keycloak.sessions.AuthenticationSessionModel;

/**
 * The existing user confirms the link by e-mail: a mail with an action token link is sent to his address and the
 * page says so (login-idp-link-email.ftl); the link (same or other browser) lets the flow go on. Without an SMTP
 * configuration the step is skipped.
 */
public class IdpEmailVerificationAuthenticator extends AbstractIdpAuthenticator {

    private static final Logger logger = Logger.getLogger(IdpEmailVerificationAuthenticator.class);

    /** Auth note: the identity provider username the mail link verified. */
    public static final String VERIFY_ACCOUNT_IDP_USERNAME = "VERIFY_ACCOUNT_IDP_USERNAME";
    /** Auth note: the address the mail was sent to (no new mail on a page refresh). */
    public static final String VERIFY_EMAIL_KEY = "VERIFY_EMAIL_KEY";

    @Override
    protected void authenticateImpl(AuthenticationFlowContext context, SerializedBrokeredIdentityContext serializedCtx,
            BrokeredIdentityContext brokerContext) {
        KeycloakSession session = context.getSession();
        RealmModel realm = context.getRealm();
        AuthenticationSessionModel authSession = context.getAuthenticationSession();
        // Without SMTP settings no mail can go out, so the step returns attempted instead of
        // blocking the login.
        if (realm.getSmtpConfig() == null || realm.getSmtpConfig().isEmpty()) {
            logger.warn("Smtp is not configured for the realm. Ignoring email verification authenticator");
            context.attempted();
            return;
        }
        // Used below without a null check, so an earlier step must have recorded the existing
        // user.
        UserModel existingUser = getExistingUser(session, realm, authSession);
        // This class never writes the note. Once it equals this login's provider username, e.g.
        // note "jdoe" with incoming "jdoe", the link is confirmed.
        if (Objects.equals(brokerContext.getUsername(), authSession.getAuthNote(VERIFY_ACCOUNT_IDP_USERNAME))) {
            logger.debugf("User '%s' confirmed the link with identity provider '%s' by e-mail", existingUser.getUsername(),
                    brokerContext.getIdpConfig().getAlias());
            existingUser.setEmailVerified(true);
            context.setUser(existingUser);
            context.success();
            return;
        }
        // A reload with the same address already mailed just shows the page again. If the user's
        // e-mail has changed since, the note no longer matches and a new mail goes out.
        if (Objects.equals(authSession.getAuthNote(VERIFY_EMAIL_KEY), existingUser.getEmail())) {
            showEmailSentPage(context, brokerContext);
            return;
        }
        sendVerifyEmail(context, existingUser, brokerContext);
    }

    /**
     * The "re-send" link of the page: the mail again.
     */
    @Override
    protected void actionImpl(AuthenticationFlowContext context, SerializedBrokeredIdentityContext serializedCtx,
            BrokeredIdentityContext brokerContext) {
        AuthenticationSessionModel authSession = context.getAuthenticationSession();
        // Removing the key makes the equality check in authenticateImpl fail, so the call sends a
        // new mail unless the link is already confirmed or SMTP is unset.
        authSession.removeAuthNote(VERIFY_EMAIL_KEY);
        authenticateImpl(context, serializedCtx, brokerContext);
    }

    private void sendVerifyEmail(AuthenticationFlowContext context, UserModel existingUser, BrokeredIdentityContext brokerContext) {
        RealmModel realm = context.getRealm();
        AuthenticationSessionModel authSession = context.getAuthenticationSession();
        // Lifespan in seconds. It sets the token expiry and, divided by 60, the minutes shown in
        // the mail.
        int validityInSecs = realm.getActionTokenGeneratedByUserLifespan();
        EventBuilder event = context.getEvent().clone().event(EventType.SEND_IDENTITY_PROVIDER_LINK).user(existingUser)
                .detail("username", existingUser.getUsername()).detail("email", existingUser.getEmail())
                .detail("identity_provider", brokerContext.getIdpConfig().getAlias());
        // The parent session id, tab id and client id joined by dots tie the token to this login
        // tab, e.g. "s1.t1.c1".
        String compoundId = authSession.getParentSession().getId() + "." + authSession.getTabId() + "." + authSession.getClient().getId();
        // Expiry in absolute epoch seconds, i.e. now plus the lifespan: 1000 + 300 gives 1300.
        IdpVerifyAccountLinkActionToken token = new IdpVerifyAccountLinkActionToken(existingUser.getId(), existingUser.getEmail(),
                (int) (System.currentTimeMillis() / 1000) + validityInSecs, compoundId, brokerContext.getUsername(),
                brokerContext.getIdpConfig().getAlias(), authSession.getClient().getClientId());
        String link = Urls.realmBase(OIDCHttpRequest.getBaseUri()).path("{realm}/login-actions/action-token")
                .queryParam("key", token.serialize(context.getSession(), realm))
                .queryParam("client_id", authSession.getClient().getClientId())
                .queryParam("tab_id", authSession.getTabId()).build(realm.getName()).toString();
        Map<String, Object> attributes = new HashMap<>();
        attributes.put("link", link);
        // Integer division rounds down, so 300 seconds gives 5 minutes and 90 seconds gives 1.
        attributes.put("linkExpiration", validityInSecs / 60);
        attributes.put("identityProviderAlias", brokerContext.getIdpConfig().getAlias());
        attributes.put("identityProviderDisplayName", IdpConfirmLinkAuthenticator.displayName(brokerContext));
        // String.valueOf turns a null username into "null", because Map.of rejects null values.
        attributes.put("identityProviderContext", Map.of("username", String.valueOf(brokerContext.getUsername())));
        try {
            context.getSession().getProvider(EmailTemplateProvider.class).setRealm(realm).setAuthenticationSession(authSession)
                    .setUser(existingUser).send("identityProviderLinkSubject", List.of(IdpConfirmLinkAuthenticator.displayName(brokerContext)),
                            "identity-provider-link.ftl", attributes);
            // Recorded only after a successful send, so a failed send leads to a new attempt on
            // the next visit.
            authSession.setAuthNote(VERIFY_EMAIL_KEY, existingUser.getEmail());
            event.success();
        } catch (EmailException e) {
            event.error("email_send_failed");
            logger.error("Failed to send the mail to confirm the identity provider link", e);
            // The error page is sent as a challenge, not a flow failure, so the flow stays on this
            // step.
            context.challenge(context.form().setError("emailSendErrorMessage").createErrorPage(Response.Status.INTERNAL_SERVER_ERROR));
            return;
        }
        showEmailSentPage(context, brokerContext);
    }

    private static void showEmailSentPage(AuthenticationFlowContext context, BrokeredIdentityContext brokerContext) {
        context.challenge(context.form().setStatus(Response.Status.OK)
                .setAttribute("idpDisplayName", IdpConfirmLinkAuthenticator.displayName(brokerContext))
                .setAttribute("brokerContext", Map.of("username", String.valueOf(brokerContext.getUsername())))
                .createForm("login-idp-link-email.ftl"));
    }
}
