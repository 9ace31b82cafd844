/*
 * Routes a list-identity-providers call to the resource; the parameter array is ignored, since the
 * target method takes no arguments.
 */
package org.keycloak.organization.admin.resource;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class OrganizationIdentityProvidersResource$quarkusrestinvoker$getIdentityProviders_f8cbf7e71d4317266dc3e9d5b127c59ad0ca12ca implements EndpointInvoker {


    @Override public Object invoke(Object instance,
                                   Object[] parameters) {
        return ((OrganizationIdentityProvidersResource) instance).getIdentityProviders();
    }

}
