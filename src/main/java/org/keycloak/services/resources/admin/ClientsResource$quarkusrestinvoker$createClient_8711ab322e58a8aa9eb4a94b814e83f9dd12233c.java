/*
 * Dispatches a create-client request by casting the target to ClientsResource and its single
 * argument to ClientRepresentation, then calling createClient.
 */
package org.keycloak.services.resources.admin;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class ClientsResource$quarkusrestinvoker$createClient_8711ab322e58a8aa9eb4a94b814e83f9dd12233c implements EndpointInvoker {
    @Override
    public Object invoke(Object instance, Object[] parameters) {
        return ((ClientsResource) instance).createClient((org.keycloak.representations.idm.ClientRepresentation) parameters[0]);
    }
}
