/*
 * Casts the first argument slot to PermissionTicketRepresentation and calls
 * PermissionTicketService.create, returning its Response; a wrong type there throws
 * ClassCastException.
 */
package org.keycloak.authorization.protection.permission;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class PermissionTicketService$quarkusrestinvoker$create_b0e61ec29c2b4f45848fcd141af694c3a24e3052 implements EndpointInvoker {
    public java.lang.Object invoke(java.lang.Object target, java.lang.Object[] parameters) {
        return ((PermissionTicketService)target).create(((org.keycloak.representations.idm.authorization.PermissionTicketRepresentation)parameters[0]));
    }
}
