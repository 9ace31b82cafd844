/*
 * Calls delete on the endpoint object cast to ResourceSetService with parameters[0] as the
 * resource id, returning that method's Response.
 */
package org.keycloak.authorization.admin;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class ResourceSetService$quarkusrestinvoker$delete_6faa4dcd32124bd15cc68fff078a6c88dee24ca0 implements EndpointInvoker {
    @Override
    public Object invoke(Object instance, Object[] parameters) {
        return ((ResourceSetService) instance).delete((java.lang.String) parameters[0]);
    }
}
