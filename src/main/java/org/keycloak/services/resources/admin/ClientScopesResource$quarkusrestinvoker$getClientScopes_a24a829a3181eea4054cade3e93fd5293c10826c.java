/*
 * Returns the Stream from getClientScopes on the given resource. The parameters array is never
 * read.
 */
package org.keycloak.services.resources.admin;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class ClientScopesResource$quarkusrestinvoker$getClientScopes_a24a829a3181eea4054cade3e93fd5293c10826c implements EndpointInvoker {
    @Override
    public Object invoke(Object instance, Object[] parameters) {
        ClientScopesResource target = (ClientScopesResource) instance;
        return (java.util.stream.Stream) target.getClientScopes();
    }
}
