/*
 * Calls DeviceEndpoint.status with paramArgs[0] cast to String. The array must hold at least one
 * element, and a null element passes through.
 */
package org.keycloak.protocol.oidc.grants.device.endpoints;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class DeviceEndpoint$quarkusrestinvoker$status_a3b69b74d308385c850bcde66e405d67186ca203 implements EndpointInvoker {

    @Override
    public Object invoke(final Object instanceArg, final Object[] paramArgs) {
        return ((DeviceEndpoint) instanceArg).status((String) paramArgs[0]);
    }

}
