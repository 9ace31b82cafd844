/*
 * Calls ClientResource.getOptionalClientScopes through the EndpointInvoker contract. It ignores
 * the parameters array and returns the Stream of ClientScopeRepresentation unchanged, so the
 * caller consumes it.
 */
package org.keycloak.services.resources.admin;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class ClientResource$quarkusrestinvoker$getOptionalClientScopes_1d3466f0194aa3a9b0f0d673351d97b332dbfdd3 implements EndpointInvoker {

    @Override
    public Object invoke(Object instance, Object[] parameters) {
        return ClientResource$quarkusrestinvoker$getOptionalClientScopes_1d3466f0194aa3a9b0f0d673351d97b332dbfdd3.invokeInternal((ClientResource)instance );
    }

    private static java.util.stream.Stream<org.keycloak.representations.idm.ClientScopeRepresentation> invokeInternal(ClientResource instance) {
        return instance.getOptionalClientScopes();
    }
}
