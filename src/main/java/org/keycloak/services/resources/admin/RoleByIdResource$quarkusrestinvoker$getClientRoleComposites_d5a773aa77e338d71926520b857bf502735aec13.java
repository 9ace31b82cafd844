/*
 * Adapts a REST call to RoleByIdResource.getClientRoleComposites, passing the role id and the
 * client id from the parameters and returning the resulting stream.
 */
package org.keycloak.services.resources.admin;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class RoleByIdResource$quarkusrestinvoker$getClientRoleComposites_d5a773aa77e338d71926520b857bf502735aec13 implements EndpointInvoker {
    @Override
    public Object invoke(Object instance, Object[] parameters) {
        return ((RoleByIdResource) instance).getClientRoleComposites((java.lang.String) parameters[0], (java.lang.String) parameters[1]);
    }
}
