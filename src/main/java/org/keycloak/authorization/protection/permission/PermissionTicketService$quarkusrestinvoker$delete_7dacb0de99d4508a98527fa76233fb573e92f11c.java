/*
 * Passes parameters[0], the id path value, as a String to PermissionTicketService.delete and
 * returns its Response.
 */
package org.keycloak.authorization.protection.permission;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class PermissionTicketService$quarkusrestinvoker$delete_7dacb0de99d4508a98527fa76233fb573e92f11c implements EndpointInvoker {
    public java.lang.Object invoke(java.lang.Object target, java.lang.Object[] parameters) {
        return ((PermissionTicketService)target).delete(((java.lang.String)parameters[0]));
    }
}
