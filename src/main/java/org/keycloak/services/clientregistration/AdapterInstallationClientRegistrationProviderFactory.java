/*
 * Plugs the adapter installation endpoint into the client registration SPI, creating a new
 * provider for each session that asks for it. init, postInit and close keep no state.
 */
package org.keycloak.services.clientregistration;

import org.keycloak.Config;
import org.keycloak.models.KeycloakSession;
import org.keycloak.models.KeycloakSessionFactory;

public class AdapterInstallationClientRegistrationProviderFactory implements ClientRegistrationProviderFactory {

    /**
     * The id that ClientRegistrationService matches against the {provider} path segment.
     */
    public static final String PROVIDER_ID = "install";

    @Override
    public ClientRegistrationProvider create(KeycloakSession session) {
        return new AdapterInstallationClientRegistrationProvider(session);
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
}
