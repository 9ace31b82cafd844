/*
 * Registers IdpCreateUserIfUniqueAuthenticator under the id idp-create-user-if-unique and declares
 * its single setting. Unlike the confirm-link factories, it reports itself as configurable. A step
 * config can therefore hold REQUIRE_PASSWORD_UPDATE_AFTER_REGISTRATION, which the authenticator
 * reads only when it creates a new user. create returns a new instance on each call.
 */
package org.keycloak.authentication.authenticators.broker;

import java.util.List;

import org.keycloak.Config;
import org.keycloak.authentication.Authenticator;
import org.keycloak.authentication.AuthenticatorFactory;
import org.keycloak.models.KeycloakSession;
import org.keycloak.models.KeycloakSessionFactory;
import org.keycloak.provider.ProviderConfigProperty;

public class IdpCreateUserIfUniqueAuthenticatorFactory implements AuthenticatorFactory {

    public static final String PROVIDER_ID = "idp-create-user-if-unique";

    /**
     * Config key shared with the authenticator, which reads it with parseBoolean. Any value other
     * than "true" in any letter case counts as off.
     */
    public static final String REQUIRE_PASSWORD_UPDATE_AFTER_REGISTRATION = "require.password.update.after.registration";

    /**
     * A boolean property with a null default, so an unset value leaves the password update off.
     */
    private static final List<ProviderConfigProperty> CONFIG_PROPERTIES = List.of(
            new ProviderConfigProperty(REQUIRE_PASSWORD_UPDATE_AFTER_REGISTRATION,
                    "Require Password Update After Registration",
                    "If this option is true and new user is successfully imported from Identity Provider to "
                    + "Keycloak (there is no duplicated email or username detected in Keycloak DB), then this user "
                    + "is required to update his password", ProviderConfigProperty.BOOLEAN_TYPE, null));

    @Override
    public Authenticator create(KeycloakSession session) {
        return new IdpCreateUserIfUniqueAuthenticator();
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
        return "Create User If Unique";
    }

    @Override
    public String getReferenceCategory() {
        return null;
    }

    @Override
    public boolean isConfigurable() {
        // true so the step's config, with the one property above, can be edited.
        return true;
    }

    @Override
    public boolean isUserSetupAllowed() {
        return false;
    }

    @Override
    public String getHelpText() {
        return "Detect if there is existing Keycloak account with same email like identity provider. If no, "
                + "create new user";
    }

    @Override
    public List<ProviderConfigProperty> getConfigProperties() {
        return CONFIG_PROPERTIES;
    }
}
