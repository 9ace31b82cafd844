/*
 * Calls getAvailableRealmScopeMappings on the cast resource instance and returns its result
 * unchanged. parameterValues is never read.
 */
package org.keycloak.services.resources.admin;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class ScopeMappedResource$quarkusrestinvoker$getAvailableRealmScopeMappings_ddd86253467fdc90245155b3d5d87103965f832e implements EndpointInvoker {
    @Override
    public Object invoke(Object instance, Object[] parameterValues) {
        ScopeMappedResource target = ((ScopeMappedResource) instance);
        return target.getAvailableRealmScopeMappings();
    }
}
