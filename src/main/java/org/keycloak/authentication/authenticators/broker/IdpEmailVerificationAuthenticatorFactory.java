/*
 * Supplies the flow engine with the authenticator behind the id idp-email-verification. create
 * returns a new IdpEmailVerificationAuthenticator on every call. The other methods only return
 * fixed descriptive values or do nothing, so the factory keeps no state and needs no call order.
 */
package org.keycloak.authentication.authenticators.broker;

import java.util.List;

import org.keycloak.Config;
import org.keycloak.authentication.Authenticator;
import org.keycloak.authentication.AuthenticatorFactory;
import org.keycloak.models.KeycloakSession;
import org.keycloak.models.KeycloakSessionFactory;
import org.keycloak.provider.ProviderConfigProperty;

public class IdpEmailVerificationAuthenticatorFactory implements AuthenticatorFactory {

    public static final String PROVIDER_ID = "idp-email-verification";

    /**
     * Shared empty, unmodifiable list, since isConfigurable reports false and there are no
     * settings to show.
     */
    private static final List<ProviderConfigProperty> CONFIG_PROPERTIES = List.of();

    @Override
    public Authenticator create(KeycloakSession session) {
        return new IdpEmailVerificationAuthenticator();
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
        return "Verify existing account by Email";
    }

    @Override
    public String getReferenceCategory() {
        // Null: this step is filed under no credential category.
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
        return "Email verification of existing Keycloak user, that wants to link his user account with identity "
                + "provider";
    }

    @Override
    public List<ProviderConfigProperty> getConfigProperties() {
        return CONFIG_PROPERTIES;
    }
}
