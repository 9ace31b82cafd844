/*
 * Calls getClientByIdScopeMappings with the first parameter value cast to String and returns the
 * result unchanged.
 */
package org.keycloak.services.resources.admin;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class ScopeMappedResource$quarkusrestinvoker$getClientByIdScopeMappings_8b6afb0c79a0e7082f77dcc795cb7e6289173fdb implements EndpointInvoker {
    @Override
    public Object invoke(Object instance, Object[] parameterValues) {
        ScopeMappedResource target = ((ScopeMappedResource) instance);
        // A non-String value makes the cast throw before the resource method is reached.
        return target.getClientByIdScopeMappings(((java.lang.String) parameterValues[0]));
    }
}
