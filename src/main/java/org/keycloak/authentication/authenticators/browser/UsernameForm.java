/*
 * Finds the user from a posted username or, failing that, an email, and sets them on the flow for
 * later steps. authenticate succeeds at once when the flow already has a user, and otherwise shows
 * login-username.ftl. action looks the user up, rejects unknown and disabled users with the form
 * re-filled, stores the remember-me note, and only then sets the user and succeeds.
 */
package org.keycloak.authentication.authenticators.browser;

import jakarta.ws.rs.core.MultivaluedMap;

import org.keycloak.authentication.AuthenticationFlowContext;
import org.keycloak.authentication.AuthenticationFlowError;
import org.keycloak.authentication.Authenticator;
import org.keycloak.models.RealmModel;
import org.keycloak.models.UserModel;

/**
 * The username form: only the username (or email, when the realm allows it); the password or another credential is
 * asked by a later step. A user the flow already knows (re-authentication, step-up) is not asked again.
 */
public class UsernameForm implements Authenticator {

    @Override
    public void authenticate(AuthenticationFlowContext context) {
        if (context.getUser() != null) {
            context.success();
            return;
        }
        context.challenge(context.form().createForm("login-username.ftl"));
    }

    @Override
    public void action(AuthenticationFlowContext context) {
        MultivaluedMap<String, String> form = context.getDecodedFormParameters();
        RealmModel realm = context.getRealm();
        String username = form.getFirst("username");
        // The username goes on the event as posted, untrimmed, and may be null.
        context.getEvent().detail("username", username);
        UserModel user = null;
        if (username != null && !username.isBlank()) {
            // Trimming happens only after the blank check, so " bob " is looked up as "bob".
            username = username.trim();
            user = context.getSession().users().getUserByUsername(realm, username);
            if (user == null && realm.isLoginWithEmailAllowed() && username.contains("@")) {
                user = context.getSession().users().getUserByEmail(realm, username);
            }
        }
        // A blank or missing username ends here too, because user was never assigned.
        if (user == null) {
            context.getEvent().clone().error("user_not_found");
            context.failureChallenge(AuthenticationFlowError.INVALID_USER,
                    context.form().setError("invalidUsernameMessage").setFormData(form).createForm("login-username.ftl"));
            return;
        }
        // A disabled user is reported with its own message and USER_DISABLED, and is never set on
        // the flow.
        if (!user.isEnabled()) {
            context.getEvent().clone().user(user).error("user_disabled");
            context.failureChallenge(AuthenticationFlowError.USER_DISABLED,
                    context.form().setError("accountDisabledMessage").setFormData(form).createForm("login-username.ftl"));
            return;
        }
        // rememberMe is kept only when the realm has remember-me on; otherwise the note is set to
        // null and any posted value is dropped.
        context.getAuthenticationSession().setAuthNote("remember_me", realm.isRememberMe() ? form.getFirst("rememberMe") : null);
        context.setUser(user);
        context.success();
    }

    @Override
    public boolean requiresUser() {
        // false, because this step is the one that finds the user.
        return false;
    }

    @Override
    public void close() {
    }
}
