/*
 * Lets the REST runtime call ProtectionService.ticket() through the generic EndpointInvoker
 * interface.
 */
package org.keycloak.authorization.protection;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

/**
 * Quarkus endpoint invoker
 */
public class ProtectionService$quarkusrestinvoker$ticket_51d2880e0b4a69f9dce339d9f1a083808ab0741e
        implements EndpointInvoker {

    /**
     * The instance must be a ProtectionService or the cast throws; parameters are ignored.
     */
    public Object invoke(Object instance, Object[] parameters) {
        return ((org.keycloak.authorization.protection.ProtectionService) instance).ticket();
    }
}
