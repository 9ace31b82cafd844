/*
 * Calls OIDCClientRegistrationProvider.updateOIDC with params[0] as the String argument and
 * params[1] as the OIDCClientRepresentation; a value of the wrong type at either position throws
 * ClassCastException.
 */
package org.keycloak.services.clientregistration.oidc;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;
import org.keycloak.representations.oidc.OIDCClientRepresentation;

public class OIDCClientRegistrationProvider$quarkusrestinvoker$updateOIDC_385b74f438693de98669af8209050f3718424555 implements EndpointInvoker {
    @Override
    public Object invoke(Object target, Object[] params) {
        return ((OIDCClientRegistrationProvider)target).updateOIDC((String)params[0], (OIDCClientRepresentation)params[1]);
    }
}
