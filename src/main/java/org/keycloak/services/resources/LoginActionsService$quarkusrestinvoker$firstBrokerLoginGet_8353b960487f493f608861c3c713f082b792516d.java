/*
 * Passes parameters 0 to 5, each cast to String, in order to firstBrokerLoginGet on the
 * LoginActionsService target and returns its result.
 */
package org.keycloak.services.resources;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class LoginActionsService$quarkusrestinvoker$firstBrokerLoginGet_8353b960487f493f608861c3c713f082b792516d implements EndpointInvoker {
    public java.lang.Object invoke(java.lang.Object target, java.lang.Object[] parameters) {
        return ((LoginActionsService)target).firstBrokerLoginGet(((java.lang.String)parameters[0]), ((java.lang.String)parameters[1]), ((java.lang.String)parameters[2]), ((java.lang.String)parameters[3]), ((java.lang.String)parameters[4]), ((java.lang.String)parameters[5]));
    }
}
