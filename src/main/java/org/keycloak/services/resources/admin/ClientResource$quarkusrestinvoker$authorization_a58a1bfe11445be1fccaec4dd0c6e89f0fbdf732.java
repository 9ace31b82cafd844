/*
 * Calls ClientResource.authorization through the EndpointInvoker contract. It ignores the
 * parameters array and returns the AuthorizationService unchanged as the call's result.
 */
package org.keycloak.services.resources.admin;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class ClientResource$quarkusrestinvoker$authorization_a58a1bfe11445be1fccaec4dd0c6e89f0fbdf732 implements EndpointInvoker {

    @Override
    public Object invoke(Object instance, Object[] parameters) {
        return ClientResource$quarkusrestinvoker$authorization_a58a1bfe11445be1fccaec4dd0c6e89f0fbdf732.invokeInternal((ClientResource)instance );
    }

    private static org.keycloak.authorization.admin.AuthorizationService invokeInternal(ClientResource instance) {
        return instance.authorization();
    }
}
