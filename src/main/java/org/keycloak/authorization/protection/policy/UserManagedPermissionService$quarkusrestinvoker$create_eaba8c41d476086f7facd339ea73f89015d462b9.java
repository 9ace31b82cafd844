/*
 * Lets the server call UserManagedPermissionService.create directly: invoke casts the target and
 * both positional parameters, the resource id string and the permission body, and returns the
 * resulting response.
 */
package org.keycloak.authorization.protection.policy;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class UserManagedPermissionService$quarkusrestinvoker$create_eaba8c41d476086f7facd339ea73f89015d462b9 implements EndpointInvoker {
    public java.lang.Object invoke(java.lang.Object target, java.lang.Object[] parameters) {
        return ((UserManagedPermissionService)target).create(((java.lang.String)parameters[0]), ((org.keycloak.representations.idm.authorization.UmaPermissionRepresentation)parameters[1]));
    }
}
