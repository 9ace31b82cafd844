/*
 * Casts parameters[0] to AuthenticationFlowRepresentation, calls createFlow on the resource and
 * returns its result; an empty parameter array throws ArrayIndexOutOfBoundsException.
 */
package org.keycloak.services.resources.admin;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;
import org.keycloak.representations.idm.AuthenticationFlowRepresentation;

public class AuthenticationManagementResource$quarkusrestinvoker$createFlow_644149a5c0df4b21e557f00244f6657303333168 implements EndpointInvoker {

    @Override
    public Object invoke(Object instance, Object[] parameters) {
        return ((AuthenticationManagementResource)instance).createFlow((AuthenticationFlowRepresentation)parameters[0]);
    }
}
