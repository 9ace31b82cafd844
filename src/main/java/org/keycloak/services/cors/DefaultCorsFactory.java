/*
 * Factory of the default Cors provider, registered under the id "default". It creates one
 * DefaultCors per session and has no configuration or resources to start or close.
 */
package org.keycloak.services.cors;

import org.keycloak.Config;
import org.keycloak.models.KeycloakSession;
import org.keycloak.models.KeycloakSessionFactory;

public class DefaultCorsFactory implements CorsFactory {

    /**
     * Id the factory is registered under within the cors SPI.
     */
    public static final String PROVIDER_ID = "default";

    @Override
    public Cors create(KeycloakSession session) {
        return new DefaultCors(session);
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
