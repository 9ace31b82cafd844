/*
 * Registers the device-representation implementation under the id deviceRepresentation and creates
 * one new provider for each session passed in. The init, postInit and close methods do nothing, so
 * the factory keeps no state between calls.
 */
package org.keycloak.device;

import org.keycloak.Config;
import org.keycloak.models.KeycloakSession;
import org.keycloak.models.KeycloakSessionFactory;

public class DeviceRepresentationProviderFactoryImpl implements DeviceRepresentationProviderFactory {

    @Override
    public DeviceRepresentationProviderImpl create(KeycloakSession session) {
        return new DeviceRepresentationProviderImpl(session);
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
        return "deviceRepresentation";
    }
}
