/*
 * Adapts the runtime's generic invoke call to ScopeMappedClientResource.addClientScopeMapping by
 * casting the instance and the first parameter value.
 */
package org.keycloak.services.resources.admin;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class ScopeMappedClientResource$quarkusrestinvoker$addClientScopeMapping_abd5b0b9fa6bb279a59d8ca5de5f7ab6cef46ef2 implements EndpointInvoker {
    @Override
    public Object invoke(Object instance, Object[] parameterValues) {
        ScopeMappedClientResource target = ((ScopeMappedClientResource) instance);
        target.addClientScopeMapping(((java.util.List) parameterValues[0]));
        // Nothing from the call is passed on, and the runtime always receives null as the result.
        return null;
    }
}
