/*
 * Registers the username form under auth-username-form, creating a new UsernameForm on each create
 * call. The other methods return fixed metadata: no reference category, no config properties and
 * no user setup. The lifecycle hooks are empty.
 */
package org.keycloak.authentication.authenticators.browser;

import java.util.List;

import org.keycloak.Config;
import org.keycloak.authentication.Authenticator;
import org.keycloak.authentication.AuthenticatorFactory;
import org.keycloak.models.KeycloakSession;
import org.keycloak.models.KeycloakSessionFactory;
import org.keycloak.provider.ProviderConfigProperty;

public class UsernameFormFactory implements AuthenticatorFactory {

    public static final String PROVIDER_ID = "auth-username-form";

    private static final List<ProviderConfigProperty> CONFIG_PROPERTIES = List.of();

    @Override
    public Authenticator create(KeycloakSession session) {
        return new UsernameForm();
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
        return "Username Form";
    }

    @Override
    public String getReferenceCategory() {
        // null, because the step checks no credential; it only picks a user.
        return null;
    }

    @Override
    public boolean isConfigurable() {
        // false, which matches the empty property list.
        return false;
    }

    @Override
    public boolean isUserSetupAllowed() {
        // false, so the flow offers no required action for this step.
        return false;
    }

    @Override
    public String getHelpText() {
        return "Selects a user from his username.";
    }

    @Override
    public List<ProviderConfigProperty> getConfigProperties() {
        return CONFIG_PROPERTIES;
    }
}
