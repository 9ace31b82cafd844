/*
 * Calls the no-argument verifyUserCode overload on the DeviceEndpoint instance. The argument array
 * is never read.
 */
package org.keycloak.protocol.oidc.grants.device.endpoints;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class DeviceEndpoint$quarkusrestinvoker$verifyUserCode_0299f55bb7e63b93db5351149cc03e88d64b357a implements EndpointInvoker {

    @Override
    public Object invoke(final Object instanceArg, final Object[] paramArgs) {
        return ((DeviceEndpoint) instanceArg).verifyUserCode();
    }

}
