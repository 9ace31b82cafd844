/*
 * Returns the Stream from getAvailableClientRoleMappings on the given resource. The parameters
 * array is never read, so no request arguments reach the method.
 */
package org.keycloak.services.resources.admin;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class ClientRoleMappingsResource$quarkusrestinvoker$getAvailableClientRoleMappings_11c79af9f97d7ec4c8adb356d3099b68fb4bc690 implements EndpointInvoker {
    @Override
    public Object invoke(Object instance, Object[] parameters) {
        ClientRoleMappingsResource target = (ClientRoleMappingsResource) instance;
        return (java.util.stream.Stream) target.getAvailableClientRoleMappings();
    }
}
