/*
 * Calls ClientResource.update through the EndpointInvoker contract. It casts parameters[0] to
 * ClientRepresentation and returns the jakarta.ws.rs Response from update unchanged. An argument
 * of another type fails with ClassCastException before update runs.
 */
package org.keycloak.services.resources.admin;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class ClientResource$quarkusrestinvoker$update_ce017e4b2823ce9327deccf447c672318503a2ff implements EndpointInvoker {

    @Override
    public Object invoke(Object instance, Object[] parameters) {
        return ClientResource$quarkusrestinvoker$update_ce017e4b2823ce9327deccf447c672318503a2ff.invokeInternal((ClientResource)instance , (org.keycloak.representations.idm.ClientRepresentation) parameters[0]);
    }

    private static jakarta.ws.rs.core.Response invokeInternal(ClientResource instance, org.keycloak.representations.idm.ClientRepresentation arg0) {
        return instance.update(arg0);
    }
}
