/*
 * Invokes OIDCClientRegistrationProvider.createOIDC on the target, casting the first parameter to
 * OIDCClientRepresentation, and returns the provider's result unchanged.
 */
package org.keycloak.services.clientregistration.oidc;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;
import org.keycloak.representations.oidc.OIDCClientRepresentation;

public class OIDCClientRegistrationProvider$quarkusrestinvoker$createOIDC_3347328c42ac8fabfb66e1dcb9a8e3f87573b629 implements EndpointInvoker {
    @Override
    public Object invoke(Object target, Object[] params) {
        return ((OIDCClientRegistrationProvider)target).createOIDC((OIDCClientRepresentation)params[0]);
    }

}
