/*
 * Lets the REST runtime call the no-argument getResource on a ResourceService and pass its result
 * straight back. The parameterValues array is ignored.
 */
package org.keycloak.services.resources.account.resources;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class ResourceService$quarkusrestinvoker$getResource_81315a4c1dd268ea43a82f683e6901adf450f7ea implements EndpointInvoker {
    @Override
    public Object invoke(Object instance, Object[] parameterValues) {
        ResourceService bean = (ResourceService)instance;
        return bean.getResource();
    }
}
