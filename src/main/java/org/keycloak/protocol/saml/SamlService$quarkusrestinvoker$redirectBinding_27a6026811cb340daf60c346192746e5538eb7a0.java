/*
 * Calls SamlService.redirectBinding with the four query values. They must come in the method's
 * order: SAMLRequest, SAMLResponse, SAMLart, RelayState.
 */
package org.keycloak.protocol.saml;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class SamlService$quarkusrestinvoker$redirectBinding_27a6026811cb340daf60c346192746e5538eb7a0 implements EndpointInvoker {
    public java.lang.Object invoke(java.lang.Object target, java.lang.Object[] parameters) {
        return ((SamlService)target).redirectBinding(((java.lang.String)parameters[0]), ((java.lang.String)parameters[1]), ((java.lang.String)parameters[2]), ((java.lang.String)parameters[3]));
    }
}
