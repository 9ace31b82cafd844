/*
 * Registers DenyAccessAuthenticator under PROVIDER_ID with one optional string setting, the error
 * message. Each create call returns a new authenticator.
 */
package org.keycloak.authentication.authenticators.access;

import java.util.List;

import org.keycloak.Config;
import org.keycloak.authentication.Authenticator;
import org.keycloak.authentication.AuthenticatorFactory;
import org.keycloak.models.KeycloakSession;
import org.keycloak.models.KeycloakSessionFactory;
import org.keycloak.provider.ProviderConfigProperty;

public class DenyAccessAuthenticatorFactory implements AuthenticatorFactory {

    public static final String PROVIDER_ID = "deny-access-authenticator";

    /**
     * The key denyErrorMessage must stay equal to the one DenyAccessAuthenticator reads from its
     * config. The default value is null, so an unset property makes the authenticator fall back to
     * its own default.
     */
    private static final List<ProviderConfigProperty> CONFIG_PROPERTIES = List.of(
            new ProviderConfigProperty("denyErrorMessage", "Error message",
                    "Error message which will be shown to the user. You can directly define particular message or "
                    + "property, which will be used for mapping the error message f.e `deny-access-role1`. If "
                    + "empty, the default error message `access-denied` will be used.",
                    ProviderConfigProperty.STRING_TYPE, null));

    @Override
    public Authenticator create(KeycloakSession session) {
        // A new authenticator per call; it holds no state.
        return new DenyAccessAuthenticator();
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
        return "Deny access";
    }

    @Override
    public String getReferenceCategory() {
        return null;
    }

    @Override
    public boolean isConfigurable() {
        // True so an admin can attach the config that holds the message. Without a config the
        // authenticator uses its default message.
        return true;
    }

    @Override
    public boolean isUserSetupAllowed() {
        // The step has nothing for a user to set up.
        return false;
    }

    @Override
    public String getHelpText() {
        return "Access will be always denied. Useful for example in the conditional flows to be used after "
                + "satisfying the previous conditions";
    }

    @Override
    public List<ProviderConfigProperty> getConfigProperties() {
        return CONFIG_PROPERTIES;
    }
}
