/*
 * Forwards a call from the reactive REST runtime to ScopeService.getResources by casting the
 * resource instance and passing parameter 0 as the scope id.
 */
package org.keycloak.authorization.admin;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class ScopeService$quarkusrestinvoker$getResources_1b951b5ac48df6067639617b7becbc3b62294616 implements EndpointInvoker {
    @Override
    public Object invoke(Object instance, Object[] parameters) {
        return ((ScopeService) instance).getResources((java.lang.String) parameters[0]);
    }
}
