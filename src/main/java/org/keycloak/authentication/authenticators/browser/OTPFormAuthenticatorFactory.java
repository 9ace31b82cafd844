/*
 * Registers the OTP form step under the id auth-otp-form. Each create call returns a new
 * OTPFormAuthenticator, and the other methods return fixed metadata. There are no config
 * properties and the lifecycle hooks are empty, so the factory holds no state.
 */
package org.keycloak.authentication.authenticators.browser;

import java.util.List;

import org.keycloak.Config;
import org.keycloak.authentication.Authenticator;
import org.keycloak.authentication.AuthenticatorFactory;
import org.keycloak.models.KeycloakSession;
import org.keycloak.models.KeycloakSessionFactory;
import org.keycloak.provider.ProviderConfigProperty;

public class OTPFormAuthenticatorFactory implements AuthenticatorFactory {

    public static final String PROVIDER_ID = "auth-otp-form";

    private static final List<ProviderConfigProperty> CONFIG_PROPERTIES = List.of();

    @Override
    public Authenticator create(KeycloakSession session) {
        return new OTPFormAuthenticator();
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
        return "OTP Form";
    }

    @Override
    public String getReferenceCategory() {
        // The category "otp" ties this step to the OTP credential type.
        return "otp";
    }

    @Override
    public boolean isConfigurable() {
        // false, which matches the empty property list: executions of this step carry no config.
        return false;
    }

    @Override
    public boolean isUserSetupAllowed() {
        // true, so a user with no OTP credential may be given the authenticator's
        // setRequiredActions (UpdateTotp) instead of being unable to pass.
        return true;
    }

    @Override
    public String getHelpText() {
        return "Validates a OTP on a separate OTP form.";
    }

    @Override
    public List<ProviderConfigProperty> getConfigProperties() {
        return CONFIG_PROPERTIES;
    }
}
