/*
 * Passes an endpoint call to ClientScopesResource.createClientScope with the
 * ClientScopeRepresentation in parameters[0], and returns its result.
 */
package org.keycloak.services.resources.admin;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;
import org.keycloak.representations.idm.ClientScopeRepresentation;

public class ClientScopesResource$quarkusrestinvoker$createClientScope_71af9823f4afa36cad8f5ec973628680019621e6 implements EndpointInvoker {
    @Override
    public Object invoke(Object instance, Object[] parameters) {
        ClientScopesResource target = (ClientScopesResource) instance;
        // parameters[0] must be a ClientScopeRepresentation or null. Any other type throws
        // ClassCastException before createClientScope runs.
        ClientScopeRepresentation methodArg0 = (ClientScopeRepresentation) parameters[0];
        return target.createClientScope(methodArg0);
    }
}
