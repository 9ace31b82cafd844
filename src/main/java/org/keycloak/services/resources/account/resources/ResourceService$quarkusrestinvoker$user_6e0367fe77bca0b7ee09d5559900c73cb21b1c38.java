/*
 * Lets the REST runtime call user on a ResourceService, using the first parameter value as a
 * String id, and returns the result as is.
 */
package org.keycloak.services.resources.account.resources;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class ResourceService$quarkusrestinvoker$user_6e0367fe77bca0b7ee09d5559900c73cb21b1c38 implements EndpointInvoker {
    @Override
    public Object invoke(Object instance, Object[] parameterValues) {
        ResourceService bean = (ResourceService) instance;

        // A null entry passes through as null. A non-String entry throws ClassCastException before
        // user is called.
        String  id = (String ) parameterValues[0];

        return bean.user(id);
    }
}
