/*
 * Routes a generic invoke call to deleteRealmScopeMappings on the cast resource, passing the first
 * parameter value as a raw List.
 */
package org.keycloak.services.resources.admin;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class ScopeMappedResource$quarkusrestinvoker$deleteRealmScopeMappings_e9726e196a490e34baa9442d7ab67b9aa7bf2143 implements EndpointInvoker {
    @Override
    public Object invoke(Object instance, Object[] parameterValues) {
        ScopeMappedResource target = ((ScopeMappedResource) instance);
        target.deleteRealmScopeMappings(((java.util.List) parameterValues[0]));
        // Null is always handed back, so no value from the call reaches the runtime.
        return null;
    }
}
