/*
 * Calls retrieveTokenPreflight on the IdentityBrokerService target; the parameters array is not
 * read.
 */
package org.keycloak.services.resources;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class IdentityBrokerService$quarkusrestinvoker$retrieveTokenPreflight_92f3e00f52cf777452dea87566143a6698ab3902 implements EndpointInvoker {
    public java.lang.Object invoke(java.lang.Object target, java.lang.Object[] parameters) {
        return ((IdentityBrokerService)target).retrieveTokenPreflight();
    }
}
