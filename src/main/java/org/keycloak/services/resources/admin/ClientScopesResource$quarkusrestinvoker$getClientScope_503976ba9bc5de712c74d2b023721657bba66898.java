/*
 * Looks up a nested ClientScopeResource through ClientScopesResource.getClientScope with the
 * String in parameters[0], and returns it.
 */
package org.keycloak.services.resources.admin;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class ClientScopesResource$quarkusrestinvoker$getClientScope_503976ba9bc5de712c74d2b023721657bba66898 implements EndpointInvoker {
    @Override
    public Object invoke(Object instance, Object[] parameters) {
        ClientScopesResource target = (ClientScopesResource) instance;
        // Only the first entry is read. That String is the only input the lookup gets.
        java.lang.String methodArg0 = (java.lang.String) parameters[0];
        return (org.keycloak.services.resources.admin.ClientScopeResource) target.getClientScope(methodArg0);
    }
}
