/*
 * Calls getPermissions on the endpoint object cast to ResourceSetService with parameters[0] as the
 * resource id and returns its Response.
 */
package org.keycloak.authorization.admin;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class ResourceSetService$quarkusrestinvoker$getPermissions_befdde14c14ffe43c2757904362662322ded54cd implements EndpointInvoker {
    @Override
    public Object invoke(Object instance, Object[] parameters) {
        return ((ResourceSetService) instance).getPermissions((java.lang.String) parameters[0]);
    }
}
