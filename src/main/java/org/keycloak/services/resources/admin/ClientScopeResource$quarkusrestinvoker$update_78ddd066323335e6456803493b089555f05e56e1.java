/*
 * Passes an endpoint call to ClientScopeResource.update with the ClientScopeRepresentation in
 * parameters[0], and returns its result.
 */
package org.keycloak.services.resources.admin;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;
import org.keycloak.representations.idm.ClientScopeRepresentation;

public class ClientScopeResource$quarkusrestinvoker$update_78ddd066323335e6456803493b089555f05e56e1 implements EndpointInvoker {
    @Override
    public Object invoke(Object instance, Object[] parameters) {
        ClientScopeResource target = (ClientScopeResource) instance;
        // parameters[0] must already be a ClientScopeRepresentation or null. Any other type throws
        // ClassCastException before update runs.
        ClientScopeRepresentation methodArg0 = (ClientScopeRepresentation) parameters[0];
        return target.update(methodArg0);
    }
}
