/*
 * Forwards an endpoint call to OIDCClientRegistrationProvider.deleteOIDC with the first parameter
 * as a String and returns whatever that method yields.
 */
package org.keycloak.services.clientregistration.oidc;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class OIDCClientRegistrationProvider$quarkusrestinvoker$deleteOIDC_08e642aececebc37e0a63d3bcd86624ecbdc42e8 implements EndpointInvoker {
    @Override
    public Object invoke(Object target, Object[] params) {
        return ((OIDCClientRegistrationProvider)target).deleteOIDC((String)params[0]);
    }

}
