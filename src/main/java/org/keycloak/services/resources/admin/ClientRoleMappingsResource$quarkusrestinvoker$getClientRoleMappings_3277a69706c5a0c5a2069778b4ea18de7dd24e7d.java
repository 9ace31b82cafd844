/*
 * Returns the Stream from getClientRoleMappings on the given resource. The parameters array is
 * never read, so the method gets no arguments.
 */
package org.keycloak.services.resources.admin;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class ClientRoleMappingsResource$quarkusrestinvoker$getClientRoleMappings_3277a69706c5a0c5a2069778b4ea18de7dd24e7d implements EndpointInvoker {
    @Override
    public Object invoke(Object instance, Object[] parameters) {
        ClientRoleMappingsResource target = (ClientRoleMappingsResource) instance;
        return (java.util.stream.Stream) target.getClientRoleMappings();
    }
}
