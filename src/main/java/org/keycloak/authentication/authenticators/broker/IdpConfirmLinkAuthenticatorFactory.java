/*
 * Registers IdpConfirmLinkAuthenticator as an authenticator provider under the id
 * idp-confirm-link. create returns a new authenticator on each call, and the lifecycle hooks do
 * nothing. The provider offers no settings, names no reference category and allows no user setup.
 */
package org.keycloak.authentication.authenticators.broker;

import java.util.List;

import org.keycloak.Config;
import org.keycloak.authentication.Authenticator;
import org.keycloak.authentication.AuthenticatorFactory;
import org.keycloak.models.KeycloakSession;
import org.keycloak.models.KeycloakSessionFactory;
import org.keycloak.provider.ProviderConfigProperty;

public class IdpConfirmLinkAuthenticatorFactory implements AuthenticatorFactory {

    public static final String PROVIDER_ID = "idp-confirm-link";

    /**
     * Empty immutable list, in line with isConfigurable returning false, so the step has no
     * settings to edit.
     */
    private static final List<ProviderConfigProperty> CONFIG_PROPERTIES = List.of();

    @Override
    public Authenticator create(KeycloakSession session) {
        // The authenticator declares no fields, so a new instance per session carries no state of
        // its own. All state lives in the authentication session.
        return new IdpConfirmLinkAuthenticator();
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
        return "Confirm link existing account";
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
        return "Show the form where user confirms if he wants to link identity provider with existing account or "
                + "rather edit user profile data retrieved from identity provider to avoid conflict";
    }

    @Override
    public List<ProviderConfigProperty> getConfigProperties() {
        return CONFIG_PROPERTIES;
    }
}
