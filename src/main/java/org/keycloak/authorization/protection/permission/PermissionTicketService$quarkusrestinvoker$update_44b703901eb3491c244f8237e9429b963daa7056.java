/*
 * Casts the single argument to PermissionTicketRepresentation and calls
 * PermissionTicketService.update, returning its 204 Response.
 */
package org.keycloak.authorization.protection.permission;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class PermissionTicketService$quarkusrestinvoker$update_44b703901eb3491c244f8237e9429b963daa7056 implements EndpointInvoker {
    public java.lang.Object invoke(java.lang.Object target, java.lang.Object[] parameters) {
        return ((PermissionTicketService)target).update(((org.keycloak.representations.idm.authorization.PermissionTicketRepresentation)parameters[0]));
    }
}
