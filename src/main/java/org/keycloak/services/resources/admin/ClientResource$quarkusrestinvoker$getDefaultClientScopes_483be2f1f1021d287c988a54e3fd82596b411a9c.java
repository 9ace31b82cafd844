/*
 * Calls ClientResource.getDefaultClientScopes through the EndpointInvoker contract. It ignores the
 * parameters array and returns the Stream of ClientScopeRepresentation unchanged, so the caller
 * consumes it.
 */
package org.keycloak.services.resources.admin;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class ClientResource$quarkusrestinvoker$getDefaultClientScopes_483be2f1f1021d287c988a54e3fd82596b411a9c implements EndpointInvoker {

    @Override
    public Object invoke(Object instance, Object[] parameters) {
        return ClientResource$quarkusrestinvoker$getDefaultClientScopes_483be2f1f1021d287c988a54e3fd82596b411a9c.invokeInternal((ClientResource)instance );
    }

    private static java.util.stream.Stream<org.keycloak.representations.idm.ClientScopeRepresentation> invokeInternal(ClientResource instance) {
        return instance.getDefaultClientScopes();
    }
}
