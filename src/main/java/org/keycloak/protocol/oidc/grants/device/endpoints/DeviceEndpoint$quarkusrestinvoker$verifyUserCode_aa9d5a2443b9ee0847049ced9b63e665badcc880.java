/*
 * Calls the one-argument verifyUserCode overload with paramArgs[0] cast to String. The array needs
 * at least one element, and null passes through.
 */
package org.keycloak.protocol.oidc.grants.device.endpoints;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class DeviceEndpoint$quarkusrestinvoker$verifyUserCode_aa9d5a2443b9ee0847049ced9b63e665badcc880 implements EndpointInvoker {

    @Override
    public Object invoke(final Object instanceArg, final Object[] paramArgs) {
        return ((DeviceEndpoint) instanceArg).verifyUserCode((String) paramArgs[0]);
    }

}
