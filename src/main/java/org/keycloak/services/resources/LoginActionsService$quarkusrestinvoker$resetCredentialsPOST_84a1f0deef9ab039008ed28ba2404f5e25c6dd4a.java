/*
 * Calls LoginActionsService.resetCredentialsPOST on an untyped target with the argument array's
 * seven slots, cast in order to String. Null slots pass through as null arguments, and a slot of
 * another type throws ClassCastException.
 */
package org.keycloak.services.resources;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class LoginActionsService$quarkusrestinvoker$resetCredentialsPOST_84a1f0deef9ab039008ed28ba2404f5e25c6dd4a implements EndpointInvoker {
    public java.lang.Object invoke(java.lang.Object target, java.lang.Object[] parameters) {
        return ((LoginActionsService)target).resetCredentialsPOST(((java.lang.String)parameters[0]), ((java.lang.String)parameters[1]), ((java.lang.String)parameters[2]), ((java.lang.String)parameters[3]), ((java.lang.String)parameters[4]), ((java.lang.String)parameters[5]), ((java.lang.String)parameters[6]));
    }
}
