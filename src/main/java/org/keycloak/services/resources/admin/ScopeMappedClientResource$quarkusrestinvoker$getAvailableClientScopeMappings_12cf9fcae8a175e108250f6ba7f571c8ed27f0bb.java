/*
 * Calls getAvailableClientScopeMappings on the cast resource instance and returns its result
 * unchanged. The method takes no arguments, so parameterValues is never read.
 */
package org.keycloak.services.resources.admin;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class ScopeMappedClientResource$quarkusrestinvoker$getAvailableClientScopeMappings_12cf9fcae8a175e108250f6ba7f571c8ed27f0bb implements EndpointInvoker {
    @Override
    public Object invoke(Object instance, Object[] parameterValues) {
        ScopeMappedClientResource target = ((ScopeMappedClientResource) instance);
        return target.getAvailableClientScopeMappings();
    }
}
