/*
 * Endpoint invoker for RoleContainerResource.getClientRoleComposites. It casts the two arguments
 * to the role name and the client's internal id, in that order.
 */
package org.keycloak.services.resources.admin;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class RoleContainerResource$quarkusrestinvoker$getClientRoleComposites_49e31bae7739c3505fbede66d480c78a67c32dbc implements EndpointInvoker {
    @Override
    public Object invoke(Object instance, Object[] parameters) {
        return ((RoleContainerResource) instance).getClientRoleComposites((java.lang.String) parameters[0], (java.lang.String) parameters[1]);
    }
}
