/*
 * Lets the REST runtime call getSharedWithOthers on a ResourcesService, with offset from index 0
 * and limit from index 1 of parameterValues.
 */
package org.keycloak.services.resources.account.resources;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class ResourcesService$quarkusrestinvoker$getSharedWithOthers_d702e09fba13dee8f2f73c08a8fd2fdc496d99a5 implements EndpointInvoker {
    @Override
    public Object invoke(Object instance, Object[] parameterValues) {
        ResourcesService bean = (ResourcesService) instance;

        // Both values are boxed Integers, so nulls pass through to getSharedWithOthers unchanged.
        Integer  offset = (Integer ) parameterValues[0];
        Integer  limit = (Integer ) parameterValues[1];

        return bean.getSharedWithOthers(offset, limit);
    }
}
