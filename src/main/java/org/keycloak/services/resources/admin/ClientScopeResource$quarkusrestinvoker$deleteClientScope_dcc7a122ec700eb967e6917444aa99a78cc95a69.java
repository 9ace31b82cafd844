/*
 * Calls deleteClientScope on the given ClientScopeResource and returns its result. The parameters
 * array is not read.
 */
package org.keycloak.services.resources.admin;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class ClientScopeResource$quarkusrestinvoker$deleteClientScope_dcc7a122ec700eb967e6917444aa99a78cc95a69 implements EndpointInvoker {
    @Override
    public Object invoke(Object instance, Object[] parameters) {
        ClientScopeResource target = (ClientScopeResource) instance;
        return target.deleteClientScope();
    }
}
