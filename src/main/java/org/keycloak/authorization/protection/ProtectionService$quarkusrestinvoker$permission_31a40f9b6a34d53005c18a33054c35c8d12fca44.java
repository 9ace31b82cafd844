/*
 * Lets the REST runtime call ProtectionService.permission() through the generic EndpointInvoker
 * interface.
 */
package org.keycloak.authorization.protection;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

/**
 * Quarkus endpoint invoker
 */
public class ProtectionService$quarkusrestinvoker$permission_31a40f9b6a34d53005c18a33054c35c8d12fca44
        implements EndpointInvoker {

    /**
     * The instance must be a ProtectionService or the cast throws; parameters are ignored.
     */
    public Object invoke(Object instance, Object[] parameters) {
        return ((org.keycloak.authorization.protection.ProtectionService) instance).permission();
    }
}
