/*
 * Routes an identityProvider call to an OrganizationResource, ignoring the parameter array and
 * returning what that method returns.
 */
package org.keycloak.organization.admin.resource;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class OrganizationResource$quarkusrestinvoker$identityProvider_117bcc1176b8086af279de46dd98e58c21b661cf implements EndpointInvoker {


    @Override public Object invoke(Object instance,
                                   Object[] parameters){
        return ((OrganizationResource) instance).identityProvider();
    }

}
