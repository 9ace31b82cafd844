/*
 * Calls ClientResource.regenerateRegistrationAccessToken through the EndpointInvoker contract. It
 * ignores the parameters array and returns the ClientRepresentation the method produces unchanged
 * as the call's result.
 */
package org.keycloak.services.resources.admin;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class ClientResource$quarkusrestinvoker$regenerateRegistrationAccessToken_ccbf6b9a64de8a9efdc3d120bb798951c5bb3789 implements EndpointInvoker {

    @Override
    public Object invoke(Object instance, Object[] parameters) {
        return ClientResource$quarkusrestinvoker$regenerateRegistrationAccessToken_ccbf6b9a64de8a9efdc3d120bb798951c5bb3789.invokeInternal((ClientResource)instance );
    }

    private static org.keycloak.representations.idm.ClientRepresentation invokeInternal(ClientResource instance) {
        return instance.regenerateRegistrationAccessToken();
    }
}
