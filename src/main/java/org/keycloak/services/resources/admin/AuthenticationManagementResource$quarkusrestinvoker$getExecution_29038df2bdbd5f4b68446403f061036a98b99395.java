/*
 * Calls getExecution on the resource with parameters[0] cast to String, and returns the result; a
 * non-String argument throws ClassCastException.
 */
package org.keycloak.services.resources.admin;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class AuthenticationManagementResource$quarkusrestinvoker$getExecution_29038df2bdbd5f4b68446403f061036a98b99395 implements EndpointInvoker {

    @Override
    public Object invoke(Object instance, Object[] parameters) {
        return ((AuthenticationManagementResource)instance).getExecution((java.lang.String)parameters[0]);
    }
}
