/*
 * Endpoint invoker for RoleContainerResource.setManagementPermissionsEnabled. It casts the
 * arguments to the role name and a ManagementPermissionReference.
 */
package org.keycloak.services.resources.admin;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class RoleContainerResource$quarkusrestinvoker$setManagementPermissionsEnabled_f11fb066a3a657ac21f42fc8fb3d745e34dfbccc implements EndpointInvoker {
    @Override
    public Object invoke(Object instance, Object[] parameters) {
        return ((RoleContainerResource) instance).setManagementPermissionsEnabled((java.lang.String) parameters[0], (org.keycloak.representations.idm.ManagementPermissionReference) parameters[1]);
    }
}
