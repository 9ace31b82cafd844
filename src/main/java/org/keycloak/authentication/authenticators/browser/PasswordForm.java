/*
 * Checks the password of the user that an earlier flow step set. authenticate shows
 * login-password.ftl, and action validates the posted password. The brute-force lockout is checked
 * first, then the password through the user's credential manager. Only a non-empty wrong password
 * is logged as a failure.
 */
package org.keycloak.authentication.authenticators.browser;

import org.keycloak.authentication.AuthenticationFlowContext;
import org.keycloak.authentication.AuthenticationFlowError;
import org.keycloak.authentication.Authenticator;
import org.keycloak.authentication.authenticators.util.AuthenticatorUtils;
import org.keycloak.credential.CredentialModel;
import org.keycloak.models.KeycloakSession;
import org.keycloak.models.RealmModel;
import org.keycloak.models.UserCredentialModel;
import org.keycloak.models.UserModel;

/**
 * The password form: the password of the user an earlier step (e.g. the username form) identified.
 */
public class PasswordForm implements Authenticator {

    @Override
    public void authenticate(AuthenticationFlowContext context) {
        context.challenge(context.form().createForm("login-password.ftl"));
    }

    @Override
    public void action(AuthenticationFlowContext context) {
        String password = context.getDecodedFormParameters().getFirst("password");
        UserModel user = context.getUser();
        // Lockout comes first, so a locked-out user gets the same invalidPasswordMessage through a
        // plain challenge, whatever was typed.
        String bruteForceError = AuthenticatorUtils.getDisabledByBruteForceEventError(context, user);
        if (bruteForceError != null) {
            context.getEvent().clone().user(user).error(bruteForceError);
            context.challenge(context.form().setError("invalidPasswordMessage").createForm("login-password.ftl"));
            return;
        }
        // Short-circuit order: a null or empty password never reaches isValid.
        if (password == null || password.isEmpty() || !user.credentialManager().isValid(UserCredentialModel.password(password))) {
            // An empty submission still fails the step but is not added to the brute-force count.
            if (password != null && !password.isEmpty()) {
                AuthenticatorUtils.logFailure(context.getSession(), context.getRealm(), user);
            }
            context.getEvent().clone().user(user).error("invalid_user_credentials");
            context.failureChallenge(AuthenticationFlowError.INVALID_CREDENTIALS,
                    context.form().setError("invalidPasswordMessage").createForm("login-password.ftl"));
            return;
        }
        context.success();
    }

    @Override
    public boolean requiresUser() {
        // true, because action reads context.getUser() with no null check.
        return true;
    }

    @Override
    public boolean configuredFor(KeycloakSession session, RealmModel realm, UserModel user) {
        return user.credentialManager().isConfiguredFor(CredentialModel.PASSWORD);
    }

    @Override
    public void close() {
    }
}
