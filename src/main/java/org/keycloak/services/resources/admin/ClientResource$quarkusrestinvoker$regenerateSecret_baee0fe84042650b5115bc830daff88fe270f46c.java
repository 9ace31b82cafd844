/*
 * Calls ClientResource.regenerateSecret through the EndpointInvoker contract. It ignores the
 * parameters array and returns the CredentialRepresentation the method produces unchanged.
 */
package org.keycloak.services.resources.admin;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class ClientResource$quarkusrestinvoker$regenerateSecret_baee0fe84042650b5115bc830daff88fe270f46c implements EndpointInvoker {

    @Override
    public Object invoke(Object instance, Object[] parameters) {
        return ClientResource$quarkusrestinvoker$regenerateSecret_baee0fe84042650b5115bc830daff88fe270f46c.invokeInternal((ClientResource)instance );
    }

    private static org.keycloak.representations.idm.CredentialRepresentation invokeInternal(ClientResource instance) {
        return instance.regenerateSecret();
    }
}
