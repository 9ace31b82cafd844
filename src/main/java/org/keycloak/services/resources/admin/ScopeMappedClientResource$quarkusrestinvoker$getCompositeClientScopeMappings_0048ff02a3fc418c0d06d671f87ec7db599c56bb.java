/*
 * Forwards a generic invoke call to getCompositeClientScopeMappings, passing the first parameter
 * value cast to Boolean, and returns the result unchanged.
 */
package org.keycloak.services.resources.admin;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class ScopeMappedClientResource$quarkusrestinvoker$getCompositeClientScopeMappings_0048ff02a3fc418c0d06d671f87ec7db599c56bb implements EndpointInvoker {
    @Override
    public Object invoke(Object instance, Object[] parameterValues) {
        ScopeMappedClientResource target = ((ScopeMappedClientResource) instance);
        // If the value is not a Boolean, the cast throws ClassCastException before the resource
        // method runs.
        return target.getCompositeClientScopeMappings(((java.lang.Boolean) parameterValues[0]));
    }
}
