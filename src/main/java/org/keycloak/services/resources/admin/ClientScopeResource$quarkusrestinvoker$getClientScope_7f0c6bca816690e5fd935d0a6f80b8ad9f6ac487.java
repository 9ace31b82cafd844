/*
 * Returns the ClientScopeRepresentation from getClientScope on the given resource. The parameters
 * array is never read.
 */
package org.keycloak.services.resources.admin;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class ClientScopeResource$quarkusrestinvoker$getClientScope_7f0c6bca816690e5fd935d0a6f80b8ad9f6ac487 implements EndpointInvoker {
    @Override
    public Object invoke(Object instance, Object[] parameters) {
        ClientScopeResource target = (ClientScopeResource) instance;
        return (org.keycloak.representations.idm.ClientScopeRepresentation) target.getClientScope();
    }
}
