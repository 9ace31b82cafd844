/*
 * Calls clientInitiatedAccountLinking on the IdentityBrokerService target, passing parameters 0 to
 * 4 as Strings in order; a non-String value makes the cast fail.
 */
package org.keycloak.services.resources;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class IdentityBrokerService$quarkusrestinvoker$clientInitiatedAccountLinking_fa5b809b63395f4b75d2808ebc36f77c1679dfd1 implements EndpointInvoker {
    public java.lang.Object invoke(java.lang.Object target, java.lang.Object[] parameters) {
        return ((IdentityBrokerService)target).clientInitiatedAccountLinking(((java.lang.String)parameters[0]), ((java.lang.String)parameters[1]), ((java.lang.String)parameters[2]), ((java.lang.String)parameters[3]), ((java.lang.String)parameters[4]));
    }
}
