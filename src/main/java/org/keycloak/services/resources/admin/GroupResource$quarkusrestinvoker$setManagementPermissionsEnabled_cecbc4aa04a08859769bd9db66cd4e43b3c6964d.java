/*
 * Forwards a generic endpoint invocation to GroupResource.setManagementPermissionsEnabled, casting
 * the one body argument to ManagementPermissionReference and returning whatever that method
 * returns.
 */
package org.keycloak.services.resources.admin;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class GroupResource$quarkusrestinvoker$setManagementPermissionsEnabled_cecbc4aa04a08859769bd9db66cd4e43b3c6964d implements EndpointInvoker {
    @Override
    public Object invoke(Object instance, Object[] parameters) {
        return ((GroupResource) instance).setManagementPermissionsEnabled((org.keycloak.representations.idm.ManagementPermissionReference) parameters[0]);
    }
}
