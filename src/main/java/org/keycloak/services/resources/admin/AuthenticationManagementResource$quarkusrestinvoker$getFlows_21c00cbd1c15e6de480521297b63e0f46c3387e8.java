/*
 * Calls getFlows on the resource, ignoring parameters, and returns the result without change.
 */
package org.keycloak.services.resources.admin;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class AuthenticationManagementResource$quarkusrestinvoker$getFlows_21c00cbd1c15e6de480521297b63e0f46c3387e8 implements EndpointInvoker {

    @Override
    public Object invoke(Object instance, Object[] parameters) {
        return ((AuthenticationManagementResource)instance).getFlows();
    }
}
