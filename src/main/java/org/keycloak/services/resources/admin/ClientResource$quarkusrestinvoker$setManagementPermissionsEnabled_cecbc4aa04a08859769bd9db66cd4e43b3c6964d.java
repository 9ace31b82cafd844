/*
 * Calls ClientResource.setManagementPermissionsEnabled through the EndpointInvoker contract. It
 * casts parameters[0] to ManagementPermissionReference and passes it as the only argument. It
 * returns the ManagementPermissionReference the method gives back unchanged. An argument of
 * another type fails with ClassCastException before the method runs.
 */
package org.keycloak.services.resources.admin;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class ClientResource$quarkusrestinvoker$setManagementPermissionsEnabled_cecbc4aa04a08859769bd9db66cd4e43b3c6964d implements EndpointInvoker {

    @Override
    public Object invoke(Object instance, Object[] parameters) {
        return ClientResource$quarkusrestinvoker$setManagementPermissionsEnabled_cecbc4aa04a08859769bd9db66cd4e43b3c6964d.invokeInternal((ClientResource)instance , (org.keycloak.representations.idm.ManagementPermissionReference) parameters[0]);
    }

    private static org.keycloak.representations.idm.ManagementPermissionReference invokeInternal(ClientResource instance, org.keycloak.representations.idm.ManagementPermissionReference arg0) {
        return instance.setManagementPermissionsEnabled(arg0);
    }
}
