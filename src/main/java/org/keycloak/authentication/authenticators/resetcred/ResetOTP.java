/*
 * Resets a user's OTP during a credential-reset flow. authenticate deletes the user's stored OTP
 * credentials, either the first one found or all of them depending on the configured list option,
 * then adds the CONFIGURE_TOTP required action and lets the flow continue. The class is both
 * factory and authenticator: create hands back this same instance, which keeps no per-flow state,
 * so each call works only from the context it is given. configuredFor reports whether the user has
 * at least one OTP credential.
 */
package org.keycloak.authentication.authenticators.resetcred;

import java.util.List;

import org.keycloak.Config;
import org.keycloak.authentication.AuthenticationFlowContext;
import org.keycloak.authentication.Authenticator;
import org.keycloak.authentication.AuthenticatorFactory;
import org.keycloak.credential.CredentialModel;
import org.keycloak.models.KeycloakSession;
import org.keycloak.models.KeycloakSessionFactory;
import org.keycloak.models.AuthenticatorConfigModel;
import org.keycloak.models.RealmModel;
import org.keycloak.models.UserModel;
import org.keycloak.provider.ProviderConfigProperty;

public class ResetOTP implements Authenticator, AuthenticatorFactory {

    public static final String PROVIDER_ID = "reset-otp";

    private static final List<ProviderConfigProperty> CONFIG_PROPERTIES;

    static {
        // The property key and the second option must stay equal to ACTION_ON_OTP_RESET_FLAG and
        // REMOVE_ALL, because authenticate compares the stored config against those constants.
        ProviderConfigProperty actionOnOtpResetFlag = new ProviderConfigProperty("action_on_otp_reset_flag",
                "Action on OTP reset",
                "Specifies which OTP configurations are removed: only the one chosen by the user, or all of them.",
                ProviderConfigProperty.LIST_TYPE, "Remove one OTP");
        actionOnOtpResetFlag.setOptions(List.of("Remove one OTP", "Remove all OTPs"));
        CONFIG_PROPERTIES = List.of(actionOnOtpResetFlag);
    }

    public static final String ACTION_ON_OTP_RESET_FLAG = "action_on_otp_reset_flag";
    public static final String REMOVE_ALL = "Remove all OTPs";

    /**
     * Removes the user's first OTP credential, or all of them as configured, and makes the user configure a new one.
     */
    @Override
    public void authenticate(AuthenticationFlowContext context) {
        AuthenticatorConfigModel config = context.getAuthenticatorConfig();
        // A missing config, a missing map or any value other than REMOVE_ALL all mean that a
        // single OTP is removed.
        boolean all = config != null && config.getConfig() != null && REMOVE_ALL.equals(config.getConfig().get(ACTION_ON_OTP_RESET_FLAG));
        UserModel user = context.getUser();
        // The IDs are collected into a list before any removal, so deletion starts only after the
        // credential stream has been fully read. With a limit of 1 and three OTPs, only the first
        // in stream order goes; with REMOVE_ALL, all three go.
        user.credentialManager().getStoredCredentialsByTypeStream(CredentialModel.OTP).map(CredentialModel::getId)
                .limit(all ? Long.MAX_VALUE : 1).toList()
                .forEach(user.credentialManager()::removeStoredCredentialById);
        user.addRequiredAction(UserModel.RequiredAction.CONFIGURE_TOTP);
        context.success();
    }

    @Override
    public boolean configuredFor(KeycloakSession session, RealmModel realm, UserModel user) {
        // True as soon as one OTP credential exists; the count does not matter.
        return user.credentialManager().getStoredCredentialsByTypeStream(CredentialModel.OTP).findAny().isPresent();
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
        return "Reset OTP";
    }

    @Override
    public String getReferenceCategory() {
        return "otp";
    }

    @Override
    public boolean isConfigurable() {
        return true;
    }

    @Override
    public boolean isUserSetupAllowed() {
        return false;
    }

    @Override
    public String getHelpText() {
        return "Removes existing OTP configurations (if chosen) and sets the 'Configure OTP' required action.";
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
