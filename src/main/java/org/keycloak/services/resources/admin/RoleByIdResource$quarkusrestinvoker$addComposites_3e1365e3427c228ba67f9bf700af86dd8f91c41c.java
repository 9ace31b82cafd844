/*
 * Adapts a REST call to RoleByIdResource.addComposites, passing the role id and the list of roles
 * from the parameters; invoke returns null because the method returns nothing.
 */
package org.keycloak.services.resources.admin;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class RoleByIdResource$quarkusrestinvoker$addComposites_3e1365e3427c228ba67f9bf700af86dd8f91c41c implements EndpointInvoker {
    @Override
    public Object invoke(Object instance, Object[] parameters) {
        ((RoleByIdResource) instance).addComposites((java.lang.String) parameters[0], (java.util.List) parameters[1]);
        return null;
    }
}
