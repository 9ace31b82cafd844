/*
 * Registers the identity-provider redirector step with the flow machinery. Each create call
 * returns a new IdentityProviderAuthenticator, and the other methods return fixed metadata: id,
 * display name, help text and one config property. The lifecycle hooks are empty, so the factory
 * keeps no state between calls.
 */
package org.keycloak.authentication.authenticators.browser;

import java.util.List;

import org.keycloak.Config;
import org.keycloak.authentication.Authenticator;
import org.keycloak.authentication.AuthenticatorFactory;
import org.keycloak.models.KeycloakSession;
import org.keycloak.models.KeycloakSessionFactory;
import org.keycloak.provider.ProviderConfigProperty;

public class IdentityProviderAuthenticatorFactory implements AuthenticatorFactory {

    public static final String PROVIDER_ID = "identity-provider-redirector";

    /**
     * The single property, defaultProvider, is a string meant to hold an identity provider alias.
     * Its default value is null, so an execution holds no alias until one is set.
     */
    private static final List<ProviderConfigProperty> CONFIG_PROPERTIES = List.of(
            new ProviderConfigProperty("defaultProvider", "Default Identity Provider",
                    "To automatically redirect to an identity provider set to the alias of the identity provider",
                    ProviderConfigProperty.STRING_TYPE, null));

    @Override
    public Authenticator create(KeycloakSession session) {
        return new IdentityProviderAuthenticator();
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
        return "Identity Provider Redirector";
    }

    @Override
    public String getReferenceCategory() {
        return null;
    }

    @Override
    public boolean isConfigurable() {
        // true, so each execution of this step can carry its own value for the defaultProvider
        // property above.
        return true;
    }

    @Override
    public boolean isUserSetupAllowed() {
        // false, so this step gives no way to have a user set something up through a required
        // action.
        return false;
    }

    @Override
    public String getHelpText() {
        return "Redirects to default Identity Provider or Identity Provider specified with kc_idp_hint query parameter";
    }

    @Override
    public List<ProviderConfigProperty> getConfigProperties() {
        return CONFIG_PROPERTIES;
    }
}
