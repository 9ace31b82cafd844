/*
 * Calls PermissionTicketService.find with eight arguments in declaration order: four String
 * filters, the granted and returnNames Booleans, then first and max as Integers; null slots pass
 * through as null.
 */
package org.keycloak.authorization.protection.permission;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class PermissionTicketService$quarkusrestinvoker$find_0ccdc79c51cc35d24bce39e8f475cd979f40cc84 implements EndpointInvoker {
    public java.lang.Object invoke(java.lang.Object target, java.lang.Object[] parameters) {
        return ((PermissionTicketService)target).find(((java.lang.String)parameters[0]), ((java.lang.String)parameters[1]), ((java.lang.String)parameters[2]), ((java.lang.String)parameters[3]), ((java.lang.Boolean)parameters[4]), ((java.lang.Boolean)parameters[5]), ((java.lang.Integer)parameters[6]), ((java.lang.Integer)parameters[7]));
    }
}
