/*
 * Registers under the id default and creates a DefaultComponentFactoryProvider for each session
 * that asks for one; init, postInit and close do nothing.
 */
package org.keycloak.services;

import org.keycloak.Config;
import org.keycloak.component.ComponentFactoryProviderFactory;
import org.keycloak.models.KeycloakSession;
import org.keycloak.models.KeycloakSessionFactory;

public class DefaultComponentFactoryProviderFactory implements ComponentFactoryProviderFactory {

    @Override
    public DefaultComponentFactoryProvider create(KeycloakSession session) {
        return new DefaultComponentFactoryProvider(session);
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
        return "default";
    }
}
