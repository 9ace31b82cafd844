/*
 * Lets the REST runtime call getResources on a ResourcesService. It takes owner, offset and limit
 * from parameterValues indices 0, 1 and 2, in that order.
 */
package org.keycloak.services.resources.account.resources;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class ResourcesService$quarkusrestinvoker$getResources_ac97d7f115d81929ad49f14ac1619e2153604364 implements EndpointInvoker {
    @Override
    public Object invoke(Object instance, Object[] parameterValues) {
        ResourcesService bean = (ResourcesService) instance;

        String  owner = (String ) parameterValues[0];
        // The boxed Integer casts let a null entry stay null. The array order must match the
        // method's parameter order, or the casts throw ClassCastException.
        Integer  offset = (Integer ) parameterValues[1];
        Integer  limit = (Integer ) parameterValues[2];

        return bean.getResources(owner, offset, limit);
    }
}
