/*
 * Calls getAttributes on the endpoint object cast to ResourceSetService with parameters[0] as the
 * resource id and returns its Response.
 */
package org.keycloak.authorization.admin;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class ResourceSetService$quarkusrestinvoker$getAttributes_81a5d69cb111912920261d5db3366e5c1b0ff65a implements EndpointInvoker {
    @Override
    public Object invoke(Object instance, Object[] parameters) {
        return ((ResourceSetService) instance).getAttributes((java.lang.String) parameters[0]);
    }
}
