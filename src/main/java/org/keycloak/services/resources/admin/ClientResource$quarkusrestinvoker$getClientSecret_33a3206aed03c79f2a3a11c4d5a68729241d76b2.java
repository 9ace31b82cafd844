/*
 * Calls ClientResource.getClientSecret through the EndpointInvoker contract. It ignores the
 * parameters array and returns the CredentialRepresentation unchanged as the call's result.
 */
package org.keycloak.services.resources.admin;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class ClientResource$quarkusrestinvoker$getClientSecret_33a3206aed03c79f2a3a11c4d5a68729241d76b2 implements EndpointInvoker {

    @Override
    public Object invoke(Object instance, Object[] parameters) {
        return ClientResource$quarkusrestinvoker$getClientSecret_33a3206aed03c79f2a3a11c4d5a68729241d76b2.invokeInternal((ClientResource)instance );
    }

    private static org.keycloak.representations.idm.CredentialRepresentation invokeInternal(ClientResource instance) {
        return instance.getClientSecret();
    }
}
