/*
 * Registers HttpBasicAuthenticator under the ID http-basic-authenticator. create returns a new
 * authenticator for each session; the authenticator holds no state. The factory has no options,
 * and init, postInit and close do nothing.
 */
package org.keycloak.protocol.saml.profile.ecp.authenticator;

import java.util.List;

import org.keycloak.Config;
import org.keycloak.authentication.Authenticator;
import org.keycloak.authentication.AuthenticatorFactory;
import org.keycloak.models.KeycloakSession;
import org.keycloak.models.KeycloakSessionFactory;
import org.keycloak.provider.ProviderConfigProperty;

public class HttpBasicAuthenticatorFactory implements AuthenticatorFactory {

    public static final String PROVIDER_ID = "http-basic-authenticator";

    /**
     * Immutable and empty, consistent with isConfigurable returning false.
     */
    private static final List<ProviderConfigProperty> CONFIG_PROPERTIES = List.of();

    @Override
    public Authenticator create(KeycloakSession session) {
        return new HttpBasicAuthenticator();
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
        return "HTTP Basic Authentication";
    }

    @Override
    public String getReferenceCategory() {
        // Returns no reference category, so this authenticator is not linked to a credential type.
        return null;
    }

    @Override
    public boolean isConfigurable() {
        return false;
    }

    @Override
    public boolean isUserSetupAllowed() {
        // False, so no user setup action is offered when the step cannot identify a user.
        return false;
    }

    @Override
    public String getHelpText() {
        return "Validates username and password from Authorization HTTP header";
    }

    @Override
    public List<ProviderConfigProperty> getConfigProperties() {
        return CONFIG_PROPERTIES;
    }
}
