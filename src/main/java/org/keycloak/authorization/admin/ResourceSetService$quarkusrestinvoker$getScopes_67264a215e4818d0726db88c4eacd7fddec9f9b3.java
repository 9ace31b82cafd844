/*
 * Calls getScopes on the endpoint object cast to ResourceSetService with parameters[0] as the
 * resource id and returns its Response.
 */
package org.keycloak.authorization.admin;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class ResourceSetService$quarkusrestinvoker$getScopes_67264a215e4818d0726db88c4eacd7fddec9f9b3 implements EndpointInvoker {
    @Override
    public Object invoke(Object instance, Object[] parameters) {
        return ((ResourceSetService) instance).getScopes((java.lang.String) parameters[0]);
    }
}
