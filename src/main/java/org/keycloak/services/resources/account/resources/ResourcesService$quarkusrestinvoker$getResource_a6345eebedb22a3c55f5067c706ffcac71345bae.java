/*
 * Lets the REST runtime call getResource on a ResourcesService, using parameterValues[0] cast to
 * String as the id, and returns the result unchanged.
 */
package org.keycloak.services.resources.account.resources;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class ResourcesService$quarkusrestinvoker$getResource_a6345eebedb22a3c55f5067c706ffcac71345bae implements EndpointInvoker {
    @Override
    public Object invoke(Object instance, Object[] parameterValues) {
        ResourcesService bean = (ResourcesService) instance;

        String  id = (String ) parameterValues[0];

        return bean.getResource(id);
    }
}
