/*
 * Lets the REST runtime call getPermissionRequests on a ResourceService instance and return its
 * result unchanged. The parameterValues array is never read.
 */
package org.keycloak.services.resources.account.resources;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class ResourceService$quarkusrestinvoker$getPermissionRequests_594e6ff05c167759adf70ab61747d859aeaedb50 implements EndpointInvoker {
    @Override
    public Object invoke(Object instance, Object[] parameterValues) {
        // The cast throws ClassCastException if the runtime passes an instance that is not a
        // ResourceService.
        ResourceService bean = (ResourceService)instance;
        return bean.getPermissionRequests();
    }
}
