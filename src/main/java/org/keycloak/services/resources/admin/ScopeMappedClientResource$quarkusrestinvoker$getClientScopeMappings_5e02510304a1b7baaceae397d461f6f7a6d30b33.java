/*
 * Calls getClientScopeMappings on the resource instance and returns its result as is. No request
 * parameter is read from parameterValues.
 */
package org.keycloak.services.resources.admin;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class ScopeMappedClientResource$quarkusrestinvoker$getClientScopeMappings_5e02510304a1b7baaceae397d461f6f7a6d30b33 implements EndpointInvoker {
    @Override
    public Object invoke(Object instance, Object[] parameterValues) {
        ScopeMappedClientResource target = ((ScopeMappedClientResource) instance);
        return target.getClientScopeMappings();
    }
}
