/*
 * Routes an add-identity-provider call to the resource, taking its single String argument from
 * index 0 of the parameter array; a wrong instance or argument type fails with ClassCastException.
 */
package org.keycloak.organization.admin.resource;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class OrganizationIdentityProvidersResource$quarkusrestinvoker$addIdentityProvider_68901c86ff985d1a5efb26ed761d181ba419570a implements EndpointInvoker {


    @Override public Object invoke(Object instance,
                                   Object[] parameters) {
        return ((OrganizationIdentityProvidersResource) instance).addIdentityProvider((java.lang.String) parameters[0]);
    }

}
