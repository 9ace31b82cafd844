/*
 * Calls SamlService.idpInitiatedSSO with the client path name and RelayState, which must be the
 * first two parameters in that order.
 */
package org.keycloak.protocol.saml;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class SamlService$quarkusrestinvoker$idpInitiatedSSO_2a5df9daa3031262eec0f6329e0c468cfd99823d implements EndpointInvoker {
    public java.lang.Object invoke(java.lang.Object target, java.lang.Object[] parameters) {
        return ((SamlService)target).idpInitiatedSSO(((java.lang.String)parameters[0]), ((java.lang.String)parameters[1]));
    }
}
