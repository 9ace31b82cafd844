/*
 * Calls PermissionTicketService.getPermissionCount with the six query values in order: scopeId,
 * resourceId, owner, requester, granted and returnNames, returning the Response that holds the
 * count.
 */
package org.keycloak.authorization.protection.permission;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class PermissionTicketService$quarkusrestinvoker$getPermissionCount_2e38948eff668b85d7f8fd4b8729660717db7b0f implements EndpointInvoker {
    public java.lang.Object invoke(java.lang.Object target, java.lang.Object[] parameters) {
        return ((PermissionTicketService)target).getPermissionCount(((java.lang.String)parameters[0]), ((java.lang.String)parameters[1]), ((java.lang.String)parameters[2]), ((java.lang.String)parameters[3]), ((java.lang.Boolean)parameters[4]), ((java.lang.Boolean)parameters[5]));
    }
}
