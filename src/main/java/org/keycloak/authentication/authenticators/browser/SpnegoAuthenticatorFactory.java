/*
 * Registers the SPNEGO step under auth-spnego, returning a new SpnegoAuthenticator on each create
 * call. The rest is fixed metadata: display name Kerberos, reference category kerberos, no config
 * properties and no user setup. The lifecycle hooks are empty, so no state is kept.
 */
package org.keycloak.authentication.authenticators.browser;

import java.util.List;

import org.keycloak.Config;
import org.keycloak.authentication.Authenticator;
import org.keycloak.authentication.AuthenticatorFactory;
import org.keycloak.models.KeycloakSession;
import org.keycloak.models.KeycloakSessionFactory;
import org.keycloak.provider.ProviderConfigProperty;

public class SpnegoAuthenticatorFactory implements AuthenticatorFactory {

    public static final String PROVIDER_ID = "auth-spnego";

    private static final List<ProviderConfigProperty> CONFIG_PROPERTIES = List.of();

    @Override
    public Authenticator create(KeycloakSession session) {
        return new SpnegoAuthenticator();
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
        return "Kerberos";
    }

    @Override
    public String getReferenceCategory() {
        // The category "kerberos" links this step to the Kerberos credential type.
        return "kerberos";
    }

    @Override
    public boolean isConfigurable() {
        // false, which matches the empty property list returned below.
        return false;
    }

    @Override
    public boolean isUserSetupAllowed() {
        // false, so no required action is offered to set this step up for a user.
        return false;
    }

    @Override
    public String getHelpText() {
        return "Initiates the SPNEGO protocol. Most often used with Kerberos.";
    }

    @Override
    public List<ProviderConfigProperty> getConfigProperties() {
        return CONFIG_PROPERTIES;
    }
}
