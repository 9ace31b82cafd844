/*
 * Dispatches to UserManagedPermissionService.delete by casting the target and its single policy id
 * parameter, and returns the method's response unchanged.
 */
package org.keycloak.authorization.protection.policy;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class UserManagedPermissionService$quarkusrestinvoker$delete_e99043f895e81efb7a4ebdfe0342efa65b01da5e implements EndpointInvoker {
    public java.lang.Object invoke(java.lang.Object target, java.lang.Object[] parameters) {
        return ((UserManagedPermissionService)target).delete(((java.lang.String)parameters[0]));
    }
}
