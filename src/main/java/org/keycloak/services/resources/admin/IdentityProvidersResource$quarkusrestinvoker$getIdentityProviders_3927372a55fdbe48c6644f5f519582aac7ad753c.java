/*
 * Dispatches to IdentityProvidersResource.getIdentityProviders, casting seven parameters by
 * position: type, capability, search, briefRepresentation, first, max and realmOnly. The array
 * order must match the method's signature.
 */
package org.keycloak.services.resources.admin;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class IdentityProvidersResource$quarkusrestinvoker$getIdentityProviders_3927372a55fdbe48c6644f5f519582aac7ad753c implements EndpointInvoker {
    @Override
    public Object invoke(Object instance, Object[] parameters) {
        return ((IdentityProvidersResource) instance).getIdentityProviders((java.lang.String) parameters[0], (java.lang.String) parameters[1], (java.lang.String) parameters[2], (java.lang.Boolean) parameters[3], (java.lang.Integer) parameters[4], (java.lang.Integer) parameters[5], (java.lang.Boolean) parameters[6]);
    }
}
