/*
 * Dispatches to CibaRootEndpoint.authenticate. The instance is cast, paramArgs is never read, and
 * the return value passes straight back.
 */
package org.keycloak.protocol.oidc.grants.ciba.endpoints;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class CibaRootEndpoint$quarkusrestinvoker$authenticate_cdc2e07505826946d8bec3863d1296de72b17751 implements EndpointInvoker {

    @Override
    public Object invoke(final Object instanceArg, final Object[] paramArgs) {
        return ((CibaRootEndpoint) instanceArg).authenticate();
    }

}
