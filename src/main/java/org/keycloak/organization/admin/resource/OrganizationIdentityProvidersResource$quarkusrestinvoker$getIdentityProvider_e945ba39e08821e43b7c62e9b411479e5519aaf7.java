/*
 * Routes a single identity-provider lookup to the resource, casting parameter 0 to String as its
 * argument; a wrong instance or argument type throws ClassCastException.
 */
package org.keycloak.organization.admin.resource;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class OrganizationIdentityProvidersResource$quarkusrestinvoker$getIdentityProvider_e945ba39e08821e43b7c62e9b411479e5519aaf7 implements EndpointInvoker {


    @Override public Object invoke(Object instance,
                                   Object[] parameters) {
        return ((OrganizationIdentityProvidersResource) instance).getIdentityProvider(
                (java.lang.String) parameters[0]);
    }

}
