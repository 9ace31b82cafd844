/*
 * Registers the realm resource provider with the id "device" and builds a new DeviceEndpoint bound
 * to the given session on each create call. The factory holds no state, so init, postInit and
 * close have nothing to do.
 */
package org.keycloak.protocol.oidc.grants.device.endpoints;

import org.keycloak.Config;
import org.keycloak.models.KeycloakSession;
import org.keycloak.models.KeycloakSessionFactory;
import org.keycloak.services.resource.RealmResourceProvider;
import org.keycloak.services.resource.RealmResourceProviderFactory;

public class DeviceEndpointFactory implements RealmResourceProviderFactory {

    public static final String PROVIDER_ID = "device";

    @Override
    public RealmResourceProvider create(KeycloakSession session) {
        // A new endpoint is built on every call, tied to the session passed in.
        return new DeviceEndpoint(session);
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
