/*
 * Dispatches a request to IdentityProvidersResource.create. invoke casts the target to that
 * resource and the first parameter to an IdentityProviderRepresentation.
 */
package org.keycloak.services.resources.admin;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class IdentityProvidersResource$quarkusrestinvoker$create_85e71fbb8c136a0e1375a6d0c0a077f9dbb24c6d implements EndpointInvoker {
    @Override
    public Object invoke(Object instance, Object[] parameters) {
        return ((IdentityProvidersResource) instance).create((org.keycloak.representations.idm.IdentityProviderRepresentation) parameters[0]);
    }
}
