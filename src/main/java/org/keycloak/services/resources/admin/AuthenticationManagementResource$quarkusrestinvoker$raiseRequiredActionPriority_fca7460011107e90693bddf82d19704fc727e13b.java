/*
 * Calls raiseRequiredActionPriority on the resource with parameters[0] cast to String, and returns
 * null because the call yields nothing.
 */
package org.keycloak.services.resources.admin;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class AuthenticationManagementResource$quarkusrestinvoker$raiseRequiredActionPriority_fca7460011107e90693bddf82d19704fc727e13b implements EndpointInvoker {

    @Override
    public Object invoke(Object instance, Object[] parameters) {
        ((AuthenticationManagementResource)instance).raiseRequiredActionPriority((java.lang.String)parameters[0]);
        return null;
    }
}
