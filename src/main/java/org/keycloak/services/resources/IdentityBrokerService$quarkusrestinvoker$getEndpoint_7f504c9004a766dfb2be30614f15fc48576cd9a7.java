/*
 * Hands parameter 0, cast to String, to getEndpoint on the IdentityBrokerService target and
 * returns the result.
 */
package org.keycloak.services.resources;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class IdentityBrokerService$quarkusrestinvoker$getEndpoint_7f504c9004a766dfb2be30614f15fc48576cd9a7 implements EndpointInvoker {
    public java.lang.Object invoke(java.lang.Object target, java.lang.Object[] parameters) {
        return ((IdentityBrokerService)target).getEndpoint(((java.lang.String)parameters[0]));
    }
}
