/*
 * Registers UmaWellKnownProvider under the id "uma2-configuration" and creates a new provider for
 * each session. Its lifecycle hooks do nothing.
 */
package org.keycloak.authorization.config;

import org.keycloak.Config;
import org.keycloak.models.KeycloakSession;
import org.keycloak.models.KeycloakSessionFactory;
import org.keycloak.wellknown.WellKnownProviderFactory;

public class UmaWellKnownProviderFactory implements WellKnownProviderFactory {

    @Override
    public UmaWellKnownProvider create(KeycloakSession session) {
        return new UmaWellKnownProvider(session);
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
        // This id is the name under which the provider is looked up, so changing it changes how
        // the document is found.
        return "uma2-configuration";
    }
}
