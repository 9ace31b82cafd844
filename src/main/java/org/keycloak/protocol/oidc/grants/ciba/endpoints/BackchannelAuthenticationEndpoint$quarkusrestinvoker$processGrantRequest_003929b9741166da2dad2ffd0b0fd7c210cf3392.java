/*
 * Adapts BackchannelAuthenticationEndpoint.processGrantRequest to EndpointInvoker. The argument
 * array is not read, and the method's result is returned as is.
 */
package org.keycloak.protocol.oidc.grants.ciba.endpoints;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class BackchannelAuthenticationEndpoint$quarkusrestinvoker$processGrantRequest_003929b9741166da2dad2ffd0b0fd7c210cf3392 implements EndpointInvoker {

    @Override
    public Object invoke(final Object instanceArg, final Object[] paramArgs) {
        return ((BackchannelAuthenticationEndpoint) instanceArg).processGrantRequest();
    }

}
