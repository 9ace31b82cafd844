/*
 * Calls ClientResource.getClientRotatedSecret through the EndpointInvoker contract. It ignores the
 * parameters array and returns the CredentialRepresentation unchanged as the call's result.
 */
package org.keycloak.services.resources.admin;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class ClientResource$quarkusrestinvoker$getClientRotatedSecret_ab91a4d2740e0ba754b263645f756db26f4ae9ce implements EndpointInvoker {

    @Override
    public Object invoke(Object instance, Object[] parameters) {
        return ClientResource$quarkusrestinvoker$getClientRotatedSecret_ab91a4d2740e0ba754b263645f756db26f4ae9ce.invokeInternal((ClientResource)instance );
    }

    private static org.keycloak.representations.idm.CredentialRepresentation invokeInternal(ClientResource instance) {
        return instance.getClientRotatedSecret();
    }
}
