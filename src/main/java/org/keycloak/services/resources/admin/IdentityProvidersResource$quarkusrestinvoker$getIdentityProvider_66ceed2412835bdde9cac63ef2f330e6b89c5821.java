/*
 * Dispatches to IdentityProvidersResource.getIdentityProvider with the first parameter as the
 * alias. The returned sub-resource then handles the rest of the path.
 */
package org.keycloak.services.resources.admin;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class IdentityProvidersResource$quarkusrestinvoker$getIdentityProvider_66ceed2412835bdde9cac63ef2f330e6b89c5821 implements EndpointInvoker {
    @Override
    public Object invoke(Object instance, Object[] parameters) {
        return ((IdentityProvidersResource) instance).getIdentityProvider((java.lang.String) parameters[0]);
    }
}
