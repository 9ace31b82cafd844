/*
 * Factory registered under the id "default" that hands out a new stateless
 * DefaultClientValidationProvider on each create call, reading no configuration and needing no
 * setup or teardown.
 */
package org.keycloak.validation;

import org.keycloak.Config;
import org.keycloak.models.KeycloakSession;
import org.keycloak.models.KeycloakSessionFactory;

public class DefaultClientValidationProviderFactory implements ClientValidationProviderFactory {

    public static final String PROVIDER_ID = "default";

    @Override
    public ClientValidationProvider create(KeycloakSession session) {
        // A fresh instance per call; the session argument is not used.
        return new DefaultClientValidationProvider();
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
