/*
 * Checks the one-time code sent with a direct grant request for the user an earlier step has
 * already put on the context. A missing, blank or rejected code records a failed login and answers
 * with an OAuth2 invalid_grant error and status 401. A valid code lets the flow go on. One object
 * serves as both factory and authenticator.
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
import org.keycloak.credential.CredentialModel;
import org.keycloak.models.KeycloakSession;
import org.keycloak.models.KeycloakSessionFactory;
import org.keycloak.models.RealmModel;
import org.keycloak.models.UserCredentialModel;
import org.keycloak.models.UserModel;
import org.keycloak.protocol.oidc.utils.OAuth2ErrorException;
import org.keycloak.provider.ProviderConfigProperty;

/**
 * Direct grant: the otp parameter against the user's OTP credentials.
 */
public class ValidateOTP implements Authenticator, AuthenticatorFactory {

    public static final String PROVIDER_ID = "direct-grant-validate-otp";

    private static final List<ProviderConfigProperty> CONFIG_PROPERTIES = List.of();

    /**
     * The otp parameter is a valid one-time code of one of the user's OTP credentials.
     */
    @Override
    public void authenticate(AuthenticationFlowContext context) {
        // Only the first value of the otp form parameter is used.
        String otp = context.getDecodedFormParameters().getFirst("otp");
        // Blank input is refused before the credential manager is asked. The code is trimmed, so
        // surrounding spaces do not cause a mismatch.
        if (otp == null || otp.isBlank()
                || !context.getUser().credentialManager().isValid(new UserCredentialModel(null, CredentialModel.OTP, otp.trim()))) {
            // The event names the user already set by the earlier step.
            context.getEvent().user(context.getUser()).error("invalid_user_credentials");
            // Records the failure against this user through the shared helper, as the password
            // step does.
            AuthenticatorUtils.logFailure(context.getSession(), context.getRealm(), context.getUser());
            // Same 401 invalid_grant body as a wrong password, so the response does not tell which
            // factor failed.
            context.failureChallenge(AuthenticationFlowError.INVALID_CREDENTIALS, ValidateUsername.errorResponse(
                    Response.Status.UNAUTHORIZED, OAuth2ErrorException.INVALID_GRANT, "Invalid user credentials"));
            return;
        }
        // The code was accepted, so the flow moves on to its next step.
        context.success();
    }

    @Override
    public boolean configuredFor(KeycloakSession session, RealmModel realm, UserModel user) {
        // Read by ConditionalUserConfiguredAuthenticator and the flow to learn whether the user
        // has any OTP credential.
        return user.credentialManager().isConfiguredFor(CredentialModel.OTP);
    }

    @Override
    public Authenticator create(KeycloakSession session) {
        // Returns itself: the class holds only constants, so one instance serves every session.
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
        return "OTP";
    }

    @Override
    public String getReferenceCategory() {
        return "otp";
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
        return "Validates the one time password supplied as a 'totp' form parameter in direct grant request";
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
        // True: authenticate uses getUser without finding a user itself, so a step that sets the
        // user must come first.
        return true;
    }
}
