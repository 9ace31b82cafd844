/*
 * Dispatches to IdentityProvidersResource.getIdentityProviderFactory. It casts the target instance
 * and passes the first parameter as the provider id string.
 */
package org.keycloak.services.resources.admin;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class IdentityProvidersResource$quarkusrestinvoker$getIdentityProviderFactory_4a4e763bb733f901520f359aacaf5f57d3c34f9e implements EndpointInvoker {
    @Override
    public Object invoke(Object instance, Object[] parameters) {
        return ((IdentityProvidersResource) instance).getIdentityProviderFactory((java.lang.String) parameters[0]);
    }
}
