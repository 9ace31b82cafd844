/*
 * Calls request on the ParRootEndpoint instance and returns its result. paramArgs is not
 * consulted.
 */
package org.keycloak.protocol.oidc.par.endpoints;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class ParRootEndpoint$quarkusrestinvoker$request_2db03c9e209e8f6d633e68f29ee8fb44a366b2f3 implements EndpointInvoker {

    @Override
    public Object invoke(final Object instanceArg, final Object[] paramArgs) {
        return ((ParRootEndpoint) instanceArg).request();
    }

}
