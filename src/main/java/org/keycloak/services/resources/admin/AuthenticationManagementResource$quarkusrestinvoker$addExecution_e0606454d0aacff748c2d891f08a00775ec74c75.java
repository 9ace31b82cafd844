/*
 * Casts the single argument to AuthenticationExecutionRepresentation and passes it to addExecution
 * on the resource; an argument of another type fails with ClassCastException before the call.
 */
package org.keycloak.services.resources.admin;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;
import org.keycloak.representations.idm.AuthenticationExecutionRepresentation;

public class AuthenticationManagementResource$quarkusrestinvoker$addExecution_e0606454d0aacff748c2d891f08a00775ec74c75 implements EndpointInvoker {

    @Override
    public Object invoke(Object instance, Object[] parameters) {
        return ((AuthenticationManagementResource)instance).addExecution((AuthenticationExecutionRepresentation)parameters[0]);
    }
}
