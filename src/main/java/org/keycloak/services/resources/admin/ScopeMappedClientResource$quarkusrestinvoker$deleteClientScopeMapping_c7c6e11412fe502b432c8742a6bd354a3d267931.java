/*
 * Routes a generic invoke call to deleteClientScopeMapping, casting the resource instance and the
 * first parameter value to a raw List.
 */
package org.keycloak.services.resources.admin;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class ScopeMappedClientResource$quarkusrestinvoker$deleteClientScopeMapping_c7c6e11412fe502b432c8742a6bd354a3d267931 implements EndpointInvoker {
    @Override
    public Object invoke(Object instance, Object[] parameterValues) {
        ScopeMappedClientResource target = ((ScopeMappedClientResource) instance);
        target.deleteClientScopeMapping(((java.util.List) parameterValues[0]));
        // Null is always returned here, so the runtime gets no value from this invocation.
        return null;
    }
}
