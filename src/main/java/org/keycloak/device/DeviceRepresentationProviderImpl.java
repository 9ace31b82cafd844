/*
 * Device-representation provider bound to the session that created it. It defines no operations of
 * its own, and close releases nothing.
 */
package org.keycloak.device;

import org.keycloak.models.KeycloakSession;

public class DeviceRepresentationProviderImpl implements DeviceRepresentationProvider {

    private final KeycloakSession session;

    public DeviceRepresentationProviderImpl(KeycloakSession session) {
        this.session = session;
    }

    @Override
    public void close() {
    }
}
