/*
 * Calls detachedInfo on the LoginActionsService target with parameter 0 as a String and returns
 * its result.
 */
package org.keycloak.services.resources;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class LoginActionsService$quarkusrestinvoker$detachedInfo_76eb510503ec0b1e5619ef58d8d7a79344d3e878 implements EndpointInvoker {
    public java.lang.Object invoke(java.lang.Object target, java.lang.Object[] parameters) {
        return ((LoginActionsService)target).detachedInfo(((java.lang.String)parameters[0]));
    }
}
