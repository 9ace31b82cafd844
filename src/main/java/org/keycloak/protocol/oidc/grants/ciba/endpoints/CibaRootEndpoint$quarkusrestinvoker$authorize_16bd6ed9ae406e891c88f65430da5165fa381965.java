/*
 * Dispatches to CibaRootEndpoint.authorize. The instance is cast, paramArgs is never read, and the
 * return value passes straight back.
 */
package org.keycloak.protocol.oidc.grants.ciba.endpoints;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class CibaRootEndpoint$quarkusrestinvoker$authorize_16bd6ed9ae406e891c88f65430da5165fa381965 implements EndpointInvoker {

    @Override
    public Object invoke(final Object instanceArg, final Object[] paramArgs) {
        return ((CibaRootEndpoint) instanceArg).authorize();
    }

}
