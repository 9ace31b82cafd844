/*
 * Forwards a call from the reactive REST runtime to ScopeService.find by casting the resource
 * instance and passing parameter 0 as the name query value.
 */
package org.keycloak.authorization.admin;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class ScopeService$quarkusrestinvoker$find_34749433b692a9d6b27a8d89772aa3e559c60902 implements EndpointInvoker {
    @Override
    public Object invoke(Object instance, Object[] parameters) {
        return ((ScopeService) instance).find((java.lang.String) parameters[0]);
    }
}
