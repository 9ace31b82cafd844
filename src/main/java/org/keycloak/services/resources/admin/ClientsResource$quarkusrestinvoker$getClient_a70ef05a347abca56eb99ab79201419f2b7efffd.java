/*
 * Dispatches to ClientsResource.getClient, passing the single path argument as the client's String
 * id.
 */
package org.keycloak.services.resources.admin;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class ClientsResource$quarkusrestinvoker$getClient_a70ef05a347abca56eb99ab79201419f2b7efffd implements EndpointInvoker {
    @Override
    public Object invoke(Object instance, Object[] parameters) {
        return ((ClientsResource) instance).getClient((java.lang.String) parameters[0]);
    }
}
