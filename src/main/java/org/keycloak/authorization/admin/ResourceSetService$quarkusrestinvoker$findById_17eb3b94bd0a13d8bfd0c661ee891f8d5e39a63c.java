/*
 * Calls findById on the endpoint object cast to ResourceSetService with parameters[0] as the
 * resource id and returns its Response.
 */
package org.keycloak.authorization.admin;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class ResourceSetService$quarkusrestinvoker$findById_17eb3b94bd0a13d8bfd0c661ee891f8d5e39a63c implements EndpointInvoker {
    @Override
    public Object invoke(Object instance, Object[] parameters) {
        return ((ResourceSetService) instance).findById((java.lang.String) parameters[0]);
    }
}
