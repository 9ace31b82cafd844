/*
 * Calls ClientResource.getClient through the EndpointInvoker contract. It ignores the parameters
 * array and returns the ClientRepresentation unchanged as the call's result.
 */
package org.keycloak.services.resources.admin;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class ClientResource$quarkusrestinvoker$getClient_42e6b02342d8aa98438b6861f34e33df3df1a78f implements EndpointInvoker {

    @Override
    public Object invoke(Object instance, Object[] parameters) {
        return ClientResource$quarkusrestinvoker$getClient_42e6b02342d8aa98438b6861f34e33df3df1a78f.invokeInternal((ClientResource)instance );
    }

    private static org.keycloak.representations.idm.ClientRepresentation invokeInternal(ClientResource instance) {
        return instance.getClient();
    }
}
