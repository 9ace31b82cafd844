/*
 * Checks the password sent with a direct grant request against the user an earlier step has set.
 * The first password form value must be non-empty and accepted by the user's credential manager.
 * Otherwise the failure is recorded as an event and against the user, and an OAuth2 invalid_grant
 * error with status 401 ends the step. The class is its own factory and returns itself from
 * create.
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
import org.keycloak.models.UserCredentialModel;
import org.keycloak.protocol.oidc.utils.OAuth2ErrorException;
import org.keycloak.provider.ProviderConfigProperty;

/**
 * Direct grant: the password parameter against the user's password.
 */
public class ValidatePassword implements Authenticator, AuthenticatorFactory {

    public static final String PROVIDER_ID = "direct-grant-validate-password";

    private static final List<ProviderConfigProperty> CONFIG_PROPERTIES = List.of();

    /**
     * The password parameter is a valid password of the user.
     */
    @Override
    public void authenticate(AuthenticationFlowContext context) {
        // Only the first value of the password form parameter is used.
        String password = context.getDecodedFormParameters().getFirst("password");
        // Unlike the OTP step, the password is not trimmed and only an empty one is refused up
        // front, so spaces stay part of the password.
        if (password == null || password.isEmpty()
                || !context.getUser().credentialManager().isValid(UserCredentialModel.password(password))) {
            // The event carries the user, since the username step already found and set it.
            context.getEvent().user(context.getUser()).error("invalid_user_credentials");
            // Records the failure against this user through the shared helper used by every
            // credential step here.
            AuthenticatorUtils.logFailure(context.getSession(), context.getRealm(), context.getUser());
            // The error body comes from the helper in ValidateUsername, so all direct grant steps
            // answer in one OAuth2 format.
            context.failureChallenge(AuthenticationFlowError.INVALID_CREDENTIALS, ValidateUsername.errorResponse(
                    Response.Status.UNAUTHORIZED, OAuth2ErrorException.INVALID_GRANT, "Invalid user credentials"));
            return;
        }
        // The password was accepted, so the flow moves on to its next step.
        context.success();
    }

    @Override
    public Authenticator create(KeycloakSession session) {
        // Returns itself, as the class keeps no per-request state.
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
        return "Password";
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
        return "Validates the password supplied as a 'password' form parameter in direct grant request";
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
        // True: getUser is used without a lookup of its own, so a user-finding step must run
        // first.
        return true;
    }
}
