/*
 * Lets a user in a credential-reset flow choose a new password. authenticate shows the
 * login-update-password.ftl form, and action handles its submission. action checks the decoded
 * form against the realm's password policy through UpdatePassword.passwordError. On a violation it
 * logs an UPDATE_PASSWORD_ERROR event and shows the form again with the policy message; otherwise
 * it stores the password-new field as the user's password, logs UPDATE_PASSWORD and marks the step
 * successful. The class is its own factory and returns itself from create, holding no per-flow
 * state.
 */
package org.keycloak.authentication.authenticators.resetcred;

import java.util.List;

import jakarta.ws.rs.core.MultivaluedMap;

import org.keycloak.Config;
import org.keycloak.authentication.AuthenticationFlowContext;
import org.keycloak.authentication.Authenticator;
import org.keycloak.authentication.requiredactions.UpdatePassword;
import org.keycloak.authentication.AuthenticatorFactory;
import org.keycloak.events.EventType;
import org.keycloak.models.KeycloakSession;
import org.keycloak.models.KeycloakSessionFactory;
import org.keycloak.models.UserCredentialModel;
import org.keycloak.policy.PolicyError;
import org.keycloak.provider.ProviderConfigProperty;

public class ResetPassword implements Authenticator, AuthenticatorFactory {

    public static final String PROVIDER_ID = "reset-password";

    /**
     * Empty, matching isConfigurable returning false.
     */
    private static final List<ProviderConfigProperty> CONFIG_PROPERTIES = List.of();

    /**
     * The new-password page of the user the flow identified.
     */
    @Override
    public void authenticate(AuthenticationFlowContext context) {
        context.challenge(context.form().createForm("login-update-password.ftl"));
    }

    /**
     * The new password, twice; it must keep the realm's password policy.
     */
    @Override
    public void action(AuthenticationFlowContext context) {
        MultivaluedMap<String, String> form = context.getDecodedFormParameters();
        // A null result means the submitted form satisfies the policy; any error returns before
        // the update, so no credential is written.
        PolicyError policyError = UpdatePassword.passwordError(context.getSession(), context.getRealm(), context.getUser(), form);
        if (policyError != null) {
            error(context, policyError.getMessage(), policyError.getParameters());
            return;
        }
        context.getUser().credentialManager().updateCredential(UserCredentialModel.password(form.getFirst("password-new")));
        // The UPDATE_PASSWORD event is sent on a cloned event builder carrying the user,
        // separately from the flow's own success.
        context.getEvent().clone().event(EventType.UPDATE_PASSWORD).user(context.getUser()).success();
        context.success();
    }

    private static void error(AuthenticationFlowContext context, String message, Object... parameters) {
        // Every rejection uses the fixed event error password_rejected, while the page shows the
        // policy's own message and parameters.
        context.getEvent().clone().event(EventType.UPDATE_PASSWORD_ERROR).user(context.getUser()).error("password_rejected");
        context.challenge(context.form().setError(message, parameters).createForm("login-update-password.ftl"));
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
        return "Reset Password";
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
        return "Sets the Update Password required action if execution is REQUIRED. Will also set it if execution "
                + "is OPTIONAL and the password is currently configured for it.";
    }

    @Override
    public List<ProviderConfigProperty> getConfigProperties() {
        return CONFIG_PROPERTIES;
    }

    @Override
    public boolean requiresUser() {
        return true;
    }
}
