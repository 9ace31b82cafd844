/*
 * Lets the REST runtime call getSharedWithMe on a ResourcesService. It takes sub, offset and limit
 * from parameterValues indices 0, 1 and 2 and returns the result.
 */
package org.keycloak.services.resources.account.resources;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class ResourcesService$quarkusrestinvoker$getSharedWithMe_06312c8e68d7c82db5aa51c27fa34962c2b7bbad implements EndpointInvoker {
    @Override
    public Object invoke(Object instance, Object[] parameterValues) {
        ResourcesService bean = (ResourcesService) instance;

        String  sub = (String ) parameterValues[0];
        // Integer rather than int keeps null entries as null instead of failing on unboxing here.
        // Any defaulting is left to getSharedWithMe.
        Integer  offset = (Integer ) parameterValues[1];
        Integer  limit = (Integer ) parameterValues[2];

        return bean.getSharedWithMe(sub, offset, limit);
    }
}
