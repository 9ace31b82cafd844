/*
 * Calls request on the ParEndpoint instance and returns its result. paramArgs is not consulted.
 */
package org.keycloak.protocol.oidc.par.endpoints;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class ParEndpoint$quarkusrestinvoker$request_3e6ac449b6152e6bfc51396806381e486b5445e7 implements EndpointInvoker {

    @Override
    public Object invoke(final Object instanceArg, final Object[] paramArgs) {
        return ((ParEndpoint) instanceArg).request();
    }

}
