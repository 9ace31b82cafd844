/*
 * Dispatches the IdP-initiated POST binding call to SAMLEndpoint.postBindingIdpInitiated, casting
 * the four parameters in the method's order: SAMLRequest, SAMLResponse, RelayState and the client
 * ID from the path.
 */
package org.keycloak.broker.saml;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class SAMLEndpoint$quarkusrestinvoker$postBindingIdpInitiated_067d5cc58d4037714db175e4ef4a005988e3a8ad implements EndpointInvoker {
    public java.lang.Object invoke(java.lang.Object target, java.lang.Object[] parameters) {
        return ((SAMLEndpoint)target).postBindingIdpInitiated(((java.lang.String)parameters[0]), ((java.lang.String)parameters[1]), ((java.lang.String)parameters[2]), ((java.lang.String)parameters[3]));
    }
}
