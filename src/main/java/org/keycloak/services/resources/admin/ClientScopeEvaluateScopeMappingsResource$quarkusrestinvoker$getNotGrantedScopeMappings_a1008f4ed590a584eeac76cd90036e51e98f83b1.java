/*
 * Returns the Stream from getNotGrantedScopeMappings on the given resource. The parameters array
 * is never read, so the call takes no request arguments.
 */
package org.keycloak.services.resources.admin;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class ClientScopeEvaluateScopeMappingsResource$quarkusrestinvoker$getNotGrantedScopeMappings_a1008f4ed590a584eeac76cd90036e51e98f83b1 implements EndpointInvoker {
    @Override
    public Object invoke(Object instance, Object[] parameters) {
        ClientScopeEvaluateScopeMappingsResource target = (ClientScopeEvaluateScopeMappingsResource) instance;
        return (java.util.stream.Stream) target.getNotGrantedScopeMappings();
    }
}
