/*
 * Calls newExecutionConfig on the resource with parameters[0] cast to String and parameters[1]
 * cast to AuthenticatorConfigRepresentation, and returns its result; either mistyped argument
 * throws ClassCastException.
 */
package org.keycloak.services.resources.admin;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;
import org.keycloak.representations.idm.AuthenticatorConfigRepresentation;

public class AuthenticationManagementResource$quarkusrestinvoker$newExecutionConfig_a801fdd2014cafbe3060f6c89bc9d4704fe956d4 implements EndpointInvoker {

    @Override
    public Object invoke(Object instance, Object[] parameters) {
        return ((AuthenticationManagementResource)instance).newExecutionConfig((java.lang.String)parameters[0], (AuthenticatorConfigRepresentation)parameters[1]);
    }
}
