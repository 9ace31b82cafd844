/*
 * Creates a new OIDCClientRegistrationProvider for every session passed to create and registers it
 * under the id openid-connect. The factory keeps no state, so init, postInit and close do nothing.
 */
package org.keycloak.services.clientregistration.oidc;

import org.keycloak.Config;
import org.keycloak.models.KeycloakSession;
import org.keycloak.models.KeycloakSessionFactory;
import org.keycloak.services.clientregistration.ClientRegistrationProvider;
import org.keycloak.services.clientregistration.ClientRegistrationProviderFactory;

public class OIDCClientRegistrationProviderFactory implements ClientRegistrationProviderFactory {

    /**
     * This id also forms the provider segment of every registration URI the provider builds.
     */
    public static final String PROVIDER_ID = "openid-connect";

    @Override
    public ClientRegistrationProvider create(KeycloakSession session) {
        return new OIDCClientRegistrationProvider(session);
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
