/*
 * Dispatches to UserManagedPermissionService.update, casting the target, the policy id at position
 * 0 and the raw body string at position 1, and returns its response.
 */
package org.keycloak.authorization.protection.policy;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class UserManagedPermissionService$quarkusrestinvoker$update_c47c750dd35fe63d11f581734abca30c70ecfea5 implements EndpointInvoker {
    public java.lang.Object invoke(java.lang.Object target, java.lang.Object[] parameters) {
        return ((UserManagedPermissionService)target).update(((java.lang.String)parameters[0]), ((java.lang.String)parameters[1]));
    }
}
