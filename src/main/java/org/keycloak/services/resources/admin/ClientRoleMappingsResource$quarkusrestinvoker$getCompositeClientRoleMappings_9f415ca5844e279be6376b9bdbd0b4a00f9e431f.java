/*
 * Calls getCompositeClientRoleMappings with the Boolean in parameters[0] and returns its result
 * unchanged.
 */
package org.keycloak.services.resources.admin;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class ClientRoleMappingsResource$quarkusrestinvoker$getCompositeClientRoleMappings_9f415ca5844e279be6376b9bdbd0b4a00f9e431f implements EndpointInvoker {
    @Override
    public Object invoke(Object instance, Object[] parameters) {
        ClientRoleMappingsResource target = (ClientRoleMappingsResource) instance;
        // The cast is to the boxed Boolean, so the cast itself does not reject a null in
        // parameters[0].
        Boolean methodArg0 = (Boolean) parameters[0];
        return target.getCompositeClientRoleMappings(methodArg0);
    }
}
