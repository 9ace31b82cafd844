/*
 * Dispatches to UserManagedPermissionService.find, casting the target and five positional
 * parameters in declaration order: the name, resource and scope strings, then first and max as
 * Integer.
 */
package org.keycloak.authorization.protection.policy;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class UserManagedPermissionService$quarkusrestinvoker$find_48693824ad466c3bfe1ac1d99722e53c32726c55 implements EndpointInvoker {
    public java.lang.Object invoke(java.lang.Object target, java.lang.Object[] parameters) {
        return ((UserManagedPermissionService)target).find(((java.lang.String)parameters[0]), ((java.lang.String)parameters[1]), ((java.lang.String)parameters[2]), ((java.lang.Integer)parameters[3]), ((java.lang.Integer)parameters[4]));
    }
}
