/*
 * Finds the user of a direct grant request and puts it on the context for the password and OTP
 * steps that follow. The username form value is looked up as a username first. It is looked up as
 * an e-mail only when the realm allows e-mail login and the value contains @. A missing value, an
 * unknown user, a user blocked by brute-force protection or a disabled user each end the step with
 * an OAuth2 error response. The static errorResponse helper builds those responses and is shared
 * with the other direct grant steps.
 */
package org.keycloak.authentication.authenticators.directgrant;

import java.util.List;

import jakarta.ws.rs.core.Response;

import org.keycloak.Config;
import org.keycloak.authentication.AuthenticationFlowContext;
import org.keycloak.authentication.AuthenticationFlowError;
import org.keycloak.authentication.Authenticator;
import org.keycloak.authentication.AuthenticatorFactory;
import org.keycloak.authentication.authenticators.util.AuthenticatorUtils;
import org.keycloak.models.KeycloakSession;
import org.keycloak.models.KeycloakSessionFactory;
import org.keycloak.models.RealmModel;
import org.keycloak.models.UserModel;
import org.keycloak.protocol.oidc.utils.OAuth2ErrorException;
import org.keycloak.provider.ProviderConfigProperty;

/**
 * Direct grant: the user of the username parameter, known and enabled.
 */
public class ValidateUsername implements Authenticator, AuthenticatorFactory {

    public static final String PROVIDER_ID = "direct-grant-validate-username";

    private static final List<ProviderConfigProperty> CONFIG_PROPERTIES = List.of();

    /**
     * The user named by the username parameter (or its email, when the realm allows login with email).
     */
    @Override
    public void authenticate(AuthenticationFlowContext context) {
        String username = context.getDecodedFormParameters().getFirst("username");
        // Only null or empty counts as missing. A value of spaces goes on and is trimmed to an
        // empty name for the lookup.
        if (username == null || username.isEmpty()) {
            context.getEvent().error("user_not_found");
            context.failureChallenge(AuthenticationFlowError.INVALID_USER, errorResponse(Response.Status.UNAUTHORIZED,
                    OAuth2ErrorException.INVALID_REQUEST, "Missing parameter: username"));
            return;
        }
        // The event detail keeps the value exactly as sent, before trimming.
        context.getEvent().detail("username", username);
        RealmModel realm = context.getRealm();
        UserModel user = context.getSession().users().getUserByUsername(realm, username.trim());
        if (user == null && realm.isLoginWithEmailAllowed() && username.contains("@")) {
            user = context.getSession().users().getUserByEmail(realm, username.trim());
        }
        if (user == null) {
            context.getEvent().error("user_not_found");
            context.failureChallenge(AuthenticationFlowError.INVALID_USER, errorResponse(Response.Status.UNAUTHORIZED,
                    OAuth2ErrorException.INVALID_GRANT, "Invalid user credentials"));
            return;
        }
        // From here on, events name the found user.
        context.getEvent().user(user);
        // A non-null value is the event error to record for a user locked by brute-force
        // protection. It is checked before the enabled flag, and both of these failures answer 400
        // rather than 401.
        String bruteForceError = AuthenticatorUtils.getDisabledByBruteForceEventError(context, user);
        if (bruteForceError != null) {
            context.getEvent().error(bruteForceError);
            context.failureChallenge(AuthenticationFlowError.INVALID_USER, errorResponse(Response.Status.BAD_REQUEST,
                    OAuth2ErrorException.INVALID_GRANT, "Invalid user credentials"));
            return;
        }
        // A disabled user gets its own Account disabled message, unlike an unknown one.
        if (!user.isEnabled()) {
            context.getEvent().error("user_disabled");
            context.failureChallenge(AuthenticationFlowError.USER_DISABLED, errorResponse(Response.Status.BAD_REQUEST,
                    OAuth2ErrorException.INVALID_GRANT, "Account disabled"));
            return;
        }
        // Later steps read this user through getUser.
        context.setUser(user);
        context.success();
    }

    /**
     * Builds the response of an OAuth2ErrorException from the given error code, description and
     * status without throwing it.
     */
    static Response errorResponse(Response.Status status, String error, String description) {
        return new OAuth2ErrorException(error, description, status).getResponse();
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
        return "Username Validation";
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
        return "Validates the username supplied as a 'username' form parameter in direct grant request";
    }

    @Override
    public List<ProviderConfigProperty> getConfigProperties() {
        return CONFIG_PROPERTIES;
    }

    @Override
    public void action(AuthenticationFlowContext context) {
        // no form of this step is ever submitted
    }

    @Override
    public boolean requiresUser() {
        // False, because this step is the one that finds and sets the user.
        return false;
    }
}
