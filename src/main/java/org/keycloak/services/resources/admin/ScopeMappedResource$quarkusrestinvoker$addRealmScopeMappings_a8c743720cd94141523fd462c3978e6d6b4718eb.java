/*
 * Adapts a generic invoke call to addRealmScopeMappings, casting the resource instance and the
 * first parameter value to a raw List.
 */
package org.keycloak.services.resources.admin;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class ScopeMappedResource$quarkusrestinvoker$addRealmScopeMappings_a8c743720cd94141523fd462c3978e6d6b4718eb implements EndpointInvoker {
    @Override
    public Object invoke(Object instance, Object[] parameterValues) {
        ScopeMappedResource target = ((ScopeMappedResource) instance);
        target.addRealmScopeMappings(((java.util.List) parameterValues[0]));
        // The runtime always receives null from this invoker.
        return null;
    }
}
