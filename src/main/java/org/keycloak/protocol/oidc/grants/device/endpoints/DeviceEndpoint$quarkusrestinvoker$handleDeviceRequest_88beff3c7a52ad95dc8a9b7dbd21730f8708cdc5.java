/*
 * Calls handleDeviceRequest on the DeviceEndpoint instance and returns its result. No elements of
 * the argument array are used.
 */
package org.keycloak.protocol.oidc.grants.device.endpoints;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class DeviceEndpoint$quarkusrestinvoker$handleDeviceRequest_88beff3c7a52ad95dc8a9b7dbd21730f8708cdc5 implements EndpointInvoker {

    @Override
    public Object invoke(final Object instanceArg, final Object[] paramArgs) {
        return ((DeviceEndpoint) instanceArg).handleDeviceRequest();
    }

}
