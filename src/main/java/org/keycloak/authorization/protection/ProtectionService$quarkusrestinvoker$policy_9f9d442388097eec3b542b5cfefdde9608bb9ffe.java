/*
 * Lets the REST runtime call ProtectionService.policy() through the generic EndpointInvoker
 * interface.
 */
package org.keycloak.authorization.protection;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

/**
 * Quarkus endpoint invoker
 */
public class ProtectionService$quarkusrestinvoker$policy_9f9d442388097eec3b542b5cfefdde9608bb9ffe
        implements EndpointInvoker {

    /**
     * The instance must be a ProtectionService or the cast throws; parameters are ignored.
     */
    public Object invoke(Object instance, Object[] parameters) {
        return ((org.keycloak.authorization.protection.ProtectionService) instance).policy();
    }
}
