/*
 * Passes an endpoint call to ClientRoleMappingsResource.deleteClientRoleMapping with the List
 * found in parameters[0], and always returns null.
 */
package org.keycloak.services.resources.admin;

import java.util.List;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class ClientRoleMappingsResource$quarkusrestinvoker$deleteClientRoleMapping_159c2c91a6ab8f117872d282d7ca5d8f71d75b04 implements EndpointInvoker {
    @Override
    public Object invoke(Object instance, Object[] parameters) {
        ClientRoleMappingsResource target = (ClientRoleMappingsResource) instance;
        // parameters[0] must be a List or null. Any other type throws ClassCastException before
        // the resource is called.
        List methodArg0 = (List) parameters[0];
        target.deleteClientRoleMapping(methodArg0);
        return null;
    }
}
