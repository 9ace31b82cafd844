/*
 * Registers AllowAccessAuthenticator under PROVIDER_ID. Each create call returns a new instance,
 * and the step offers no settings.
 */
package org.keycloak.authentication.authenticators.access;

import java.util.List;

import org.keycloak.Config;
import org.keycloak.authentication.Authenticator;
import org.keycloak.authentication.AuthenticatorFactory;
import org.keycloak.models.KeycloakSession;
import org.keycloak.models.KeycloakSessionFactory;
import org.keycloak.provider.ProviderConfigProperty;

public class AllowAccessAuthenticatorFactory implements AuthenticatorFactory {

    public static final String PROVIDER_ID = "allow-access-authenticator";

    /**
     * Empty, consistent with isConfigurable returning false.
     */
    private static final List<ProviderConfigProperty> CONFIG_PROPERTIES = List.of();

    @Override
    public Authenticator create(KeycloakSession session) {
        // A new authenticator per call; it holds no state.
        return new AllowAccessAuthenticator();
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
        return "Allow access";
    }

    @Override
    public String getReferenceCategory() {
        // No reference category.
        return null;
    }

    @Override
    public boolean isConfigurable() {
        return false;
    }

    @Override
    public boolean isUserSetupAllowed() {
        // The step has nothing for a user to set up.
        return false;
    }

    @Override
    public String getHelpText() {
        return "Authenticator will always successfully authenticate. Useful for example in the conditional flows "
                + "to be used after satisfying the previous conditions";
    }

    @Override
    public List<ProviderConfigProperty> getConfigProperties() {
        return CONFIG_PROPERTIES;
    }
}
