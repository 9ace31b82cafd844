/*
 * Supplies the idp-username-password-form authenticator. create returns a new
 * IdpUsernamePasswordForm on every call, and the other methods only return fixed values (no
 * settings, no user setup), so the factory keeps no state.
 */
package org.keycloak.authentication.authenticators.broker;

import java.util.List;

import org.keycloak.Config;
import org.keycloak.authentication.Authenticator;
import org.keycloak.authentication.AuthenticatorFactory;
import org.keycloak.models.KeycloakSession;
import org.keycloak.models.KeycloakSessionFactory;
import org.keycloak.provider.ProviderConfigProperty;

public class IdpUsernamePasswordFormFactory implements AuthenticatorFactory {

    public static final String PROVIDER_ID = "idp-username-password-form";

    /**
     * Empty, unmodifiable settings list, matching isConfigurable returning false.
     */
    private static final List<ProviderConfigProperty> CONFIG_PROPERTIES = List.of();

    @Override
    public Authenticator create(KeycloakSession session) {
        return new IdpUsernamePasswordForm();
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
        return "Username Password Form for identity provider reauthentication";
    }

    @Override
    public String getReferenceCategory() {
        // Files this step under the password credential category, unlike the email verification
        // and review profile factories, which return null.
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
        return "Validates a password from login form. Username may be already known from identity provider "
                + "authentication";
    }

    @Override
    public List<ProviderConfigProperty> getConfigProperties() {
        return CONFIG_PROPERTIES;
    }
}
