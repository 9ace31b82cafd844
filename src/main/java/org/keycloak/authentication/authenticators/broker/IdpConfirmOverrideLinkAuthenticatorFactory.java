/*
 * Registers IdpConfirmOverrideLinkAuthenticator under the id idp-confirm-override-link. Each
 * create call returns a new authenticator, and init, postInit and close do nothing. The provider
 * exposes no configuration, no reference category and no user setup.
 */
package org.keycloak.authentication.authenticators.broker;

import java.util.List;

import org.keycloak.Config;
import org.keycloak.authentication.Authenticator;
import org.keycloak.authentication.AuthenticatorFactory;
import org.keycloak.models.KeycloakSession;
import org.keycloak.models.KeycloakSessionFactory;
import org.keycloak.provider.ProviderConfigProperty;

public class IdpConfirmOverrideLinkAuthenticatorFactory implements AuthenticatorFactory {

    public static final String PROVIDER_ID = "idp-confirm-override-link";

    /**
     * Empty immutable list, matching isConfigurable returning false.
     */
    private static final List<ProviderConfigProperty> CONFIG_PROPERTIES = List.of();

    @Override
    public Authenticator create(KeycloakSession session) {
        // The authenticator holds only a constant and a static helper, so separate instances share
        // no state.
        return new IdpConfirmOverrideLinkAuthenticator();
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
        return "Confirm override existing link";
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
        return "Confirm override the link if there is an existing broker user linked to the account.";
    }

    @Override
    public List<ProviderConfigProperty> getConfigProperties() {
        return CONFIG_PROPERTIES;
    }
}
