/*
 * Lets the REST runtime call getPendingRequests on a ResourcesService instance and return its
 * result. parameterValues is not read.
 */
package org.keycloak.services.resources.account.resources;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class ResourcesService$quarkusrestinvoker$getPendingRequests_8cbdf17abf259d728def47508c2c06bcfe584eb0 implements EndpointInvoker {
    @Override
    public Object invoke(Object instance, Object[] parameterValues) {
        ResourcesService bean = (ResourcesService)instance;
        return bean.getPendingRequests();
    }
}
