/*
 * Handles the combined username-and-password login form. authenticate shows the form, action finds
 * the user and checks the password, and challenge rebuilds the form with an error and the posted
 * data. The checks run in a fixed order: blank username, lookup by username then email,
 * brute-force lockout, password, then the enabled flag. Each check stops the step with its own
 * event error. An unknown user, a locked-out user and a wrong password all show the same
 * invalidUserMessage. Only a disabled account shows a different message, and only after the right
 * password.
 */
package org.keycloak.authentication.authenticators.browser;

import jakarta.ws.rs.core.MultivaluedMap;
import jakarta.ws.rs.core.Response;

import org.keycloak.authentication.AuthenticationFlowContext;
import org.keycloak.authentication.AuthenticationFlowError;
import org.keycloak.authentication.Authenticator;
import org.keycloak.authentication.authenticators.util.AuthenticatorUtils;
import org.keycloak.events.EventType;
import org.keycloak.models.RealmModel;
import org.keycloak.models.UserCredentialModel;
import org.keycloak.models.UserModel;

/**
 * The login form: the username (or email, when the realm allows it) and the password of the user.
 */
public class UsernamePasswordForm implements Authenticator {

    @Override
    public void authenticate(AuthenticationFlowContext context) {
        context.challenge(context.form().createLoginUsernamePassword());
    }

    @Override
    public void action(AuthenticationFlowContext context) {
        MultivaluedMap<String, String> form = context.getDecodedFormParameters();
        RealmModel realm = context.getRealm();
        String username = form.getFirst("username");
        String password = form.getFirst("password");
        // Marks the event as LOGIN and records the username untrimmed, even when it is null.
        context.getEvent().event(EventType.LOGIN).detail("username", username);
        // A blank username fails as INVALID_USER before any lookup.
        if (username == null || username.isBlank()) {
            context.getEvent().clone().error("user_not_found");
            context.failureChallenge(AuthenticationFlowError.INVALID_USER, challenge(context, form, "invalidUserMessage"));
            return;
        }
        username = username.trim();
        UserModel user = context.getSession().users().getUserByUsername(realm, username);
        // Email lookup runs only when the username misses, email login is allowed and the input
        // has an "@".
        if (user == null && realm.isLoginWithEmailAllowed() && username.contains("@")) {
            user = context.getSession().users().getUserByEmail(realm, username);
        }
        if (user == null) {
            context.getEvent().clone().error("user_not_found");
            context.failureChallenge(AuthenticationFlowError.INVALID_USER, challenge(context, form, "invalidUserMessage"));
            return;
        }
        String bruteForceError = AuthenticatorUtils.getDisabledByBruteForceEventError(context, user);
        if (bruteForceError != null) {
            context.getEvent().clone().user(user).error(bruteForceError);
            // A plain challenge, not failureChallenge, so the lockout answer is not reported as a
            // failed credential.
            context.challenge(challenge(context, form, "invalidUserMessage"));
            return;
        }
        if (password == null || password.isEmpty()
                || !user.credentialManager().isValid(UserCredentialModel.password(password))) {
            // Only a non-empty wrong password counts toward brute-force detection.
            if (password != null && !password.isEmpty()) {
                AuthenticatorUtils.logFailure(context.getSession(), realm, user);
            }
            context.getEvent().clone().user(user).error("invalid_user_credentials");
            context.failureChallenge(AuthenticationFlowError.INVALID_CREDENTIALS, challenge(context, form, "invalidUserMessage"));
            return;
        }
        // The enabled check comes after the password, so accountDisabledMessage is shown only to
        // someone who gave the right password.
        if (!user.isEnabled()) {
            context.getEvent().clone().user(user).error("user_disabled");
            context.failureChallenge(AuthenticationFlowError.USER_DISABLED, challenge(context, form, "accountDisabledMessage"));
            return;
        }
        // rememberMe is stored only when the realm enables it; otherwise the note is null.
        context.getAuthenticationSession().setAuthNote("remember_me", realm.isRememberMe() ? form.getFirst("rememberMe") : null);
        context.setUser(user);
        context.success();
    }

    /**
     * Every error page goes through here; setFormData puts the posted fields back so the form is
     * re-filled.
     */
    private static Response challenge(AuthenticationFlowContext context, MultivaluedMap<String, String> form, String error) {
        return context.form().setError(error).setFormData(form).createLoginUsernamePassword();
    }

    @Override
    public boolean requiresUser() {
        // false, because this step finds the user itself.
        return false;
    }

    @Override
    public void close() {
    }
}
