/*
 * Dispatches to UserManagedPermissionService.findById, casting the target and the policy id at
 * position 0 and returning the method's response as it is.
 */
package org.keycloak.authorization.protection.policy;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class UserManagedPermissionService$quarkusrestinvoker$findById_3be2e8eab2c175d54a32e946d8055a8202e35dc0 implements EndpointInvoker {
    public java.lang.Object invoke(java.lang.Object target, java.lang.Object[] parameters) {
        return ((UserManagedPermissionService)target).findById(((java.lang.String)parameters[0]));
    }
}
