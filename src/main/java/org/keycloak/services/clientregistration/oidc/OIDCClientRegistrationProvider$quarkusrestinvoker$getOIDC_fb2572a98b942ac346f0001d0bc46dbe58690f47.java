/*
 * Calls OIDCClientRegistrationProvider.getOIDC with the first parameter cast to String and hands
 * back its result.
 */
package org.keycloak.services.clientregistration.oidc;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class OIDCClientRegistrationProvider$quarkusrestinvoker$getOIDC_fb2572a98b942ac346f0001d0bc46dbe58690f47 implements EndpointInvoker {
    @Override
    public Object invoke(Object target, Object[] params) {
        return ((OIDCClientRegistrationProvider)target).getOIDC((String)params[0]);
    }
}
