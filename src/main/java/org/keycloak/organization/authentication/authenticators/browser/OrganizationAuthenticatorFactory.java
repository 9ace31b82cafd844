/*
 * Registers the organization identity-first authenticator under the id "organization". It has no
 * configuration properties and no setup action, and it creates a new, stateless
 * OrganizationAuthenticator for each session. Its init, postInit and close methods do nothing.
 */
package org.keycloak.organization.authentication.authenticators.browser;

import java.util.List;

import org.keycloak.Config;
import org.keycloak.authentication.Authenticator;
import org.keycloak.authentication.AuthenticatorFactory;
import org.keycloak.models.KeycloakSession;
import org.keycloak.models.KeycloakSessionFactory;
import org.keycloak.provider.ProviderConfigProperty;

public class OrganizationAuthenticatorFactory implements AuthenticatorFactory {

    /**
     * The provider id that authentication flow executions use to refer to this step.
     */
    public static final String ID = "organization";

    /**
     * Empty, and isConfigurable returns false, so the admin console offers no settings for this
     * step.
     */
    private static final List<ProviderConfigProperty> CONFIG_PROPERTIES = List.of();

    @Override
    public Authenticator create(KeycloakSession session) {
        return new OrganizationAuthenticator();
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
        return ID;
    }

    @Override
    public String getDisplayType() {
        return "Organization Identity-First Login";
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
        // Returns false: there is no required action that would let a user set this step up.
        return false;
    }

    @Override
    public String getHelpText() {
        return "If organizations are enabled, automatically redirects users to the corresponding identity provider.";
    }

    @Override
    public List<ProviderConfigProperty> getConfigProperties() {
        return CONFIG_PROPERTIES;
    }
}
