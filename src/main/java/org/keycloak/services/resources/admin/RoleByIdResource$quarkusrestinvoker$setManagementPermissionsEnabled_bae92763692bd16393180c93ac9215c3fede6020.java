/*
 * Adapts a REST call to RoleByIdResource.setManagementPermissionsEnabled, passing the role id and
 * a ManagementPermissionReference and returning the method's result.
 */
package org.keycloak.services.resources.admin;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class RoleByIdResource$quarkusrestinvoker$setManagementPermissionsEnabled_bae92763692bd16393180c93ac9215c3fede6020 implements EndpointInvoker {
    @Override
    public Object invoke(Object instance, Object[] parameters) {
        return ((RoleByIdResource) instance).setManagementPermissionsEnabled((java.lang.String) parameters[0], (org.keycloak.representations.idm.ManagementPermissionReference) parameters[1]);
    }
}
