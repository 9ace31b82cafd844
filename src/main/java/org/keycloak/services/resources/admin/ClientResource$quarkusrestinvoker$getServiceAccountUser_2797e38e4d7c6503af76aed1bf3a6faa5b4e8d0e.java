/*
 * Calls ClientResource.getServiceAccountUser through the EndpointInvoker contract. It ignores the
 * parameters array and returns the UserRepresentation unchanged as the call's result.
 */
package org.keycloak.services.resources.admin;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class ClientResource$quarkusrestinvoker$getServiceAccountUser_2797e38e4d7c6503af76aed1bf3a6faa5b4e8d0e implements EndpointInvoker {

    @Override
    public Object invoke(Object instance, Object[] parameters) {
        return ClientResource$quarkusrestinvoker$getServiceAccountUser_2797e38e4d7c6503af76aed1bf3a6faa5b4e8d0e.invokeInternal((ClientResource)instance );
    }

    private static org.keycloak.representations.idm.UserRepresentation invokeInternal(ClientResource instance) {
        return instance.getServiceAccountUser();
    }
}
