/*
 * Calls preflight on the DeviceEndpoint instance and returns its result. The argument array is
 * ignored entirely.
 */
package org.keycloak.protocol.oidc.grants.device.endpoints;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class DeviceEndpoint$quarkusrestinvoker$preflight_50ed02c30f8c84de534e7cc565c93eb0e924b77a implements EndpointInvoker {

    @Override
    public Object invoke(final Object instanceArg, final Object[] paramArgs) {
        return ((DeviceEndpoint) instanceArg).preflight();
    }

}
