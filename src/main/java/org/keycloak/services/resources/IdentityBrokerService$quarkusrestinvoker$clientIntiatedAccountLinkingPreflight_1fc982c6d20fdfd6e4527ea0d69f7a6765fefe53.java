/*
 * Calls clientIntiatedAccountLinkingPreflight on the IdentityBrokerService target with parameter 0
 * as a String, returning its result.
 */
package org.keycloak.services.resources;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class IdentityBrokerService$quarkusrestinvoker$clientIntiatedAccountLinkingPreflight_1fc982c6d20fdfd6e4527ea0d69f7a6765fefe53 implements EndpointInvoker {
    public java.lang.Object invoke(java.lang.Object target, java.lang.Object[] parameters) {
        return ((IdentityBrokerService)target).clientIntiatedAccountLinkingPreflight(((java.lang.String)parameters[0]));
    }
}
