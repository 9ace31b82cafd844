/*
 * Lets the REST runtime call ProtectionService.resource() through the generic EndpointInvoker
 * interface.
 */
package org.keycloak.authorization.protection;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

/**
 * Quarkus endpoint invoker
 */
public class ProtectionService$quarkusrestinvoker$resource_0c23ee493f5c70ecd3aa9713ed9b6f62d61272d8
        implements EndpointInvoker {

    /**
     * The instance must be a ProtectionService or the cast throws; parameters are ignored.
     */
    public Object invoke(Object instance, Object[] parameters) {
        return ((org.keycloak.authorization.protection.ProtectionService) instance).resource();
    }
}
