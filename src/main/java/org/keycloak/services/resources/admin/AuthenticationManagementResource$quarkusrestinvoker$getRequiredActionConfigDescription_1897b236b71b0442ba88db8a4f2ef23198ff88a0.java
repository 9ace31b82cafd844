/*
 * Calls getRequiredActionConfigDescription on the resource with parameters[0] cast to String, and
 * returns the description unchanged.
 */
package org.keycloak.services.resources.admin;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class AuthenticationManagementResource$quarkusrestinvoker$getRequiredActionConfigDescription_1897b236b71b0442ba88db8a4f2ef23198ff88a0 implements EndpointInvoker {

    @Override
    public Object invoke(Object instance, Object[] parameters) {
        return ((AuthenticationManagementResource)instance).getRequiredActionConfigDescription((java.lang.String)parameters[0]);
    }
}
