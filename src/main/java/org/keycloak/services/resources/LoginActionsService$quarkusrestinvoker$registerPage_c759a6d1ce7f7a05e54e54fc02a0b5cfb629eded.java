/*
 * Calls LoginActionsService.registerPage on an untyped target with the argument array's seven
 * slots, cast in order to String. A slot of another type throws ClassCastException.
 */
package org.keycloak.services.resources;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class LoginActionsService$quarkusrestinvoker$registerPage_c759a6d1ce7f7a05e54e54fc02a0b5cfb629eded implements EndpointInvoker {
    public java.lang.Object invoke(java.lang.Object target, java.lang.Object[] parameters) {
        return ((LoginActionsService)target).registerPage(((java.lang.String)parameters[0]), ((java.lang.String)parameters[1]), ((java.lang.String)parameters[2]), ((java.lang.String)parameters[3]), ((java.lang.String)parameters[4]), ((java.lang.String)parameters[5]), ((java.lang.String)parameters[6]));
    }
}
