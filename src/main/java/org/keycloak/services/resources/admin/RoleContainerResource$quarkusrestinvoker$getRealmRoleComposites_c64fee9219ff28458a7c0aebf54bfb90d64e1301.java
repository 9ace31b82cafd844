/*
 * Endpoint invoker for RoleContainerResource.getRealmRoleComposites. It casts the single argument
 * to the role name.
 */
package org.keycloak.services.resources.admin;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class RoleContainerResource$quarkusrestinvoker$getRealmRoleComposites_c64fee9219ff28458a7c0aebf54bfb90d64e1301 implements EndpointInvoker {
    @Override
    public Object invoke(Object instance, Object[] parameters) {
        return ((RoleContainerResource) instance).getRealmRoleComposites((java.lang.String) parameters[0]);
    }
}
