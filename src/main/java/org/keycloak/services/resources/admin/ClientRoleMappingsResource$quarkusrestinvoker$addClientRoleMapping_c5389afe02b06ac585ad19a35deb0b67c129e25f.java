/*
 * Passes an endpoint call to ClientRoleMappingsResource.addClientRoleMapping with the List found
 * in parameters[0], and always returns null.
 */
package org.keycloak.services.resources.admin;

import java.util.List;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class ClientRoleMappingsResource$quarkusrestinvoker$addClientRoleMapping_c5389afe02b06ac585ad19a35deb0b67c129e25f implements EndpointInvoker {
    @Override
    public Object invoke(Object instance, Object[] parameters) {
        ClientRoleMappingsResource target = (ClientRoleMappingsResource) instance;
        // parameters[0] must be a List or null. Any other type throws ClassCastException before
        // the resource is called.
        List methodArg0 = (List) parameters[0];
        target.addClientRoleMapping(methodArg0);
        return null;
    }
}
