/*
 * Forwards to authenticate on the LoginActionsService target, casting parameters 0 to 5 to String
 * in that order and returning the result.
 */
package org.keycloak.services.resources;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class LoginActionsService$quarkusrestinvoker$authenticate_1e8e02bfcd078bee44c98357a53697b22d76edef implements EndpointInvoker {
    public java.lang.Object invoke(java.lang.Object target, java.lang.Object[] parameters) {
        return ((LoginActionsService)target).authenticate(((java.lang.String)parameters[0]), ((java.lang.String)parameters[1]), ((java.lang.String)parameters[2]), ((java.lang.String)parameters[3]), ((java.lang.String)parameters[4]), ((java.lang.String)parameters[5]));
    }
}
