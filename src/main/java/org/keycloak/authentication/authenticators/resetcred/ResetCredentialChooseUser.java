/*
 * First step of the reset-credentials flow; it settles which user the flow is for. If the
 * authentication session already holds an action-token user id that resolves to a user, that user
 * is set at once. Otherwise the reset page is shown, and the submitted username or e-mail is
 * looked up in action. The typed value is stored as an auth note for the e-mail step. The step
 * succeeds even for an unknown or disabled user, leaving no user set, so the next step can answer
 * the same way in every case.
 */
package org.keycloak.authentication.authenticators.resetcred;

import java.util.List;

import jakarta.ws.rs.core.MultivaluedMap;

import org.keycloak.Config;
import org.keycloak.authentication.AuthenticationFlowContext;
import org.keycloak.authentication.AuthenticationFlowError;
import org.keycloak.authentication.Authenticator;
import org.keycloak.authentication.AuthenticatorFactory;
import org.keycloak.authentication.actiontoken.DefaultActionToken;
import org.keycloak.events.EventBuilder;
import org.keycloak.models.KeycloakSession;
import org.keycloak.models.KeycloakSessionFactory;
import org.keycloak.models.RealmModel;
import org.keycloak.models.UserModel;
import org.keycloak.provider.ProviderConfigProperty;

public class ResetCredentialChooseUser implements Authenticator, AuthenticatorFactory {

    public static final String PROVIDER_ID = "reset-credentials-choose-user";

    private static final List<ProviderConfigProperty> CONFIG_PROPERTIES = List.of();

    /** Auth note: the username or e-mail the user typed on the reset page. */
    public static final String ATTEMPTED_USERNAME = "ATTEMPTED_USERNAME";

    /**
     * The user of a followed reset link passes; otherwise the page asking for the username or e-mail.
     */
    @Override
    public void authenticate(AuthenticationFlowContext context) {
        // A user id under this note lets the page be skipped. ResetCredentialEmail compares the
        // same note with the user's id to decide when to pass.
        String actionTokenUserId = context.getAuthenticationSession().getAuthNote(DefaultActionToken.ACTION_TOKEN_USER_ID);
        if (actionTokenUserId != null) {
            UserModel user = context.getSession().users().getUserById(context.getRealm(), actionTokenUserId);
            // An id whose user cannot be found falls through to the form instead of failing.
            if (user != null) {
                context.setUser(user);
                context.success();
                return;
            }
        }
        // The challenge waits for the form; its submission arrives in action.
        context.challenge(context.form().createForm("login-reset-password.ftl"));
    }

    /**
     * The user of the username (or e-mail, when the realm allows it); an unknown or disabled one is not told apart
     * (no user is set, and the next steps act as if the mail were sent).
     */
    @Override
    public void action(AuthenticationFlowContext context) {
        EventBuilder event = context.getEvent();
        MultivaluedMap<String, String> form = context.getDecodedFormParameters();
        String username = form.getFirst("username");
        // Blank input stays on the page with an error. This is the only case in which action does
        // not succeed.
        if (username == null || username.trim().isEmpty()) {
            event.error("username_missing");
            context.failureChallenge(AuthenticationFlowError.INVALID_USER,
                    context.form().setError("missingUsernameMessage").createForm("login-reset-password.ftl"));
            return;
        }
        // Trimmed once, so both lookups and the stored note use the same value.
        username = username.trim();
        RealmModel realm = context.getRealm();
        UserModel user = context.getSession().users().getUserByUsername(realm, username);
        // E-mail is tried only when no username matched, the realm allows it, and the input
        // contains @.
        if (user == null && realm.isLoginWithEmailAllowed() && username.contains("@")) {
            user = context.getSession().users().getUserByEmail(realm, username);
        }
        // Stored before the outcome is known, so the e-mail step can log what was typed in every
        // case.
        context.getAuthenticationSession().setAuthNote(ATTEMPTED_USERNAME, username);
        if (user == null) {
            // A cloned builder records this error as a separate event, leaving the shared event
            // for the rest of the flow.
            event.clone().detail("username", username).error("user_not_found");
            // Set explicitly to null, so any user set earlier in the session is dropped.
            context.setUser(null);
        } else if (!user.isEnabled()) {
            event.clone().detail("username", username).user(user).error("user_disabled");
            context.setUser(null);
        } else {
            context.setUser(user);
        }
        // Succeeds in all three cases, so the next page looks the same whether or not the account
        // exists.
        context.success();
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
        return "Choose User";
    }

    @Override
    public String getReferenceCategory() {
        return null;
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
        return "Choose a user to reset credentials for";
    }

    @Override
    public List<ProviderConfigProperty> getConfigProperties() {
        return CONFIG_PROPERTIES;
    }

    @Override
    public boolean requiresUser() {
        // False, since this step is what sets the user.
        return false;
    }
}
