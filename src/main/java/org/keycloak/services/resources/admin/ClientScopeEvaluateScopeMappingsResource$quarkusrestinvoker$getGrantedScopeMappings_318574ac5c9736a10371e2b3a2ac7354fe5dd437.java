/*
 * Returns the Stream from getGrantedScopeMappings on the given resource. The parameters array is
 * never read, so the call takes no request arguments.
 */
package org.keycloak.services.resources.admin;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class ClientScopeEvaluateScopeMappingsResource$quarkusrestinvoker$getGrantedScopeMappings_318574ac5c9736a10371e2b3a2ac7354fe5dd437 implements EndpointInvoker {
    @Override
    public Object invoke(Object instance, Object[] parameters) {
        ClientScopeEvaluateScopeMappingsResource target = (ClientScopeEvaluateScopeMappingsResource) instance;
        return (java.util.stream.Stream) target.getGrantedScopeMappings();
    }
}
