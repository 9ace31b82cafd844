/*
 * Routes a delete call to the identity-providers resource, passing index 0 as a String; a wrong
 * instance or argument type fails with ClassCastException.
 */
package org.keycloak.organization.admin.resource;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class OrganizationIdentityProvidersResource$quarkusrestinvoker$delete_9e03d75475f0a823f5a2265b547da3d59bc137ef implements EndpointInvoker {


    @Override public Object invoke(Object instance,
                                   Object[] parameters) {
        return ((OrganizationIdentityProvidersResource) instance).delete((java.lang.String) parameters[0]);
    }

}
