/*
 * Endpoint invoker for RoleContainerResource.getManagementPermissions. It casts the single
 * argument to the role name and returns the permission reference.
 */
package org.keycloak.services.resources.admin;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class RoleContainerResource$quarkusrestinvoker$getManagementPermissions_fb0657bac2b2712ffb4575dfd07ac280d5c4f7c1 implements EndpointInvoker {
    @Override
    public Object invoke(Object instance, Object[] parameters) {
        return ((RoleContainerResource) instance).getManagementPermissions((java.lang.String) parameters[0]);
    }
}
