/*
 * Adapts a REST call to RoleByIdResource.getRealmRoleComposites, passing parameters[0] as the role
 * id and returning the resulting stream.
 */
package org.keycloak.services.resources.admin;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class RoleByIdResource$quarkusrestinvoker$getRealmRoleComposites_8fb946dafce12a0aae5df8995a71bca2e7d785ae implements EndpointInvoker {
    @Override
    public Object invoke(Object instance, Object[] parameters) {
        return ((RoleByIdResource) instance).getRealmRoleComposites((java.lang.String) parameters[0]);
    }
}
