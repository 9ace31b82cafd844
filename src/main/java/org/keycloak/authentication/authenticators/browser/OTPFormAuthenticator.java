/*
 * Checks a one-time code for the user that an earlier step set on the flow. authenticate shows
 * login-otp.ftl and action checks what the form posts. The posted code is checked for presence
 * first, then the brute-force lockout, then the user's credential manager; the step succeeds only
 * after all three pass. configuredFor and the two required-action methods let the flow send a user
 * with no OTP credential to the UpdateTotp action.
 */
package org.keycloak.authentication.authenticators.browser;

import java.util.List;

import org.keycloak.authentication.AuthenticationFlowContext;
import org.keycloak.authentication.AuthenticationFlowError;
import org.keycloak.authentication.Authenticator;
import org.keycloak.authentication.RequiredActionFactory;
import org.keycloak.authentication.RequiredActionProvider;
import org.keycloak.authentication.authenticators.util.AuthenticatorUtils;
import org.keycloak.authentication.requiredactions.UpdateTotp;
import org.keycloak.credential.CredentialModel;
import org.keycloak.models.KeycloakSession;
import org.keycloak.models.RealmModel;
import org.keycloak.models.UserCredentialModel;
import org.keycloak.models.UserModel;

/**
 * The OTP form: a one-time code of one of the user's OTP credentials (the one chosen on the form, else any).
 */
public class OTPFormAuthenticator implements Authenticator {

    @Override
    public void authenticate(AuthenticationFlowContext context) {
        context.challenge(context.form().createForm("login-otp.ftl"));
    }

    @Override
    public void action(AuthenticationFlowContext context) {
        String otp = context.getDecodedFormParameters().getFirst("otp");
        // The selected credential id is null when the form sends none, and is passed on as it is.
        String credentialId = context.getDecodedFormParameters().getFirst("selectedCredentialId");
        UserModel user = context.getUser();
        // A blank code re-shows the form through challenge rather than failureChallenge, so it is
        // neither logged as a failure nor counted.
        if (otp == null || otp.isBlank()) {
            context.challenge(context.form().setError("missingTotpMessage").createForm("login-otp.ftl"));
            return;
        }
        // Lockout is checked before the code, so a locked-out user learns nothing about the code
        // and gets a plain challenge, not a failure.
        String bruteForceError = AuthenticatorUtils.getDisabledByBruteForceEventError(context, user);
        if (bruteForceError != null) {
            // clone() records the error on a copy of the event, so the flow's own event builder
            // stays as it was.
            context.getEvent().clone().user(user).error(bruteForceError);
            context.challenge(context.form().setError("invalidUserMessage").createForm("login-otp.ftl"));
            return;
        }
        // trim drops surrounding spaces, so " 123456 " is checked as "123456".
        if (!user.credentialManager().isValid(new UserCredentialModel(credentialId, CredentialModel.OTP, otp.trim()))) {
            // Only a wrong code reaches the brute-force log; the blank and locked-out cases
            // returned earlier.
            AuthenticatorUtils.logFailure(context.getSession(), context.getRealm(), user);
            context.getEvent().clone().user(user).error("invalid_user_credentials");
            context.failureChallenge(AuthenticationFlowError.INVALID_CREDENTIALS,
                    context.form().setError("invalidTotpMessage").createForm("login-otp.ftl"));
            return;
        }
        context.success();
    }

    @Override
    public boolean requiresUser() {
        return true;
    }

    @Override
    public boolean configuredFor(KeycloakSession session, RealmModel realm, UserModel user) {
        // The flow asks this to decide whether the user has the step set up.
        return user.credentialManager().isConfiguredFor(CredentialModel.OTP);
    }

    @Override
    public List<RequiredActionFactory> getRequiredActions(KeycloakSession session) {
        // Offers one required action, the UpdateTotp factory looked up by its id and cast to
        // RequiredActionFactory.
        return List.of((RequiredActionFactory) session.getKeycloakSessionFactory()
                .getProviderFactory(RequiredActionProvider.class, UpdateTotp.PROVIDER_ID));
    }

    @Override
    public void setRequiredActions(KeycloakSession session, RealmModel realm, UserModel user) {
        // Adds UpdateTotp to the user's required actions.
        user.addRequiredAction(UpdateTotp.PROVIDER_ID);
    }

    @Override
    public void close() {
    }
}
