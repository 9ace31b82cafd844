/*
 * Calls setUsersManagementPermissionsEnabled with parameter slot 0 cast to
 * ManagementPermissionReference and returns the method's result. Any other type in that slot
 * throws ClassCastException.
 */
package org.keycloak.services.resources.admin;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class RealmAdminResource$quarkusrestinvoker$setUsersManagementPermissionsEnabled_2dd2dbe2b061d76da64ee7d1e5819f4ca63ff2b2 implements EndpointInvoker {
    @Override
    public Object invoke(Object instance, Object[] parameters) {
        return ((RealmAdminResource) instance).setUsersManagementPermissionsEnabled((org.keycloak.representations.idm.ManagementPermissionReference) parameters[0]);
    }
}
