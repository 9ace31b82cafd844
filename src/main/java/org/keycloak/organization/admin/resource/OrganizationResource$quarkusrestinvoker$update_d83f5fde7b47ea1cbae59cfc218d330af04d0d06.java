/*
 * Routes an update call to an OrganizationResource, casting parameter 0 to
 * OrganizationRepresentation; the body must already be converted to that type, or
 * ClassCastException follows.
 */
package org.keycloak.organization.admin.resource;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;
import org.keycloak.representations.idm.OrganizationRepresentation;

public class OrganizationResource$quarkusrestinvoker$update_d83f5fde7b47ea1cbae59cfc218d330af04d0d06 implements EndpointInvoker {


    @Override public Object invoke(Object instance,
                                   Object[] parameters){
        return ((OrganizationResource) instance).update((OrganizationRepresentation) parameters[0]);
    }

}
