/*
 * Routes a get call to an OrganizationResource; the parameter array is unused, since get takes no
 * arguments.
 */
package org.keycloak.organization.admin.resource;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class OrganizationResource$quarkusrestinvoker$get_bde76634124c31b6bb37ec4e76078b3c5e2a156f implements EndpointInvoker {


    @Override public Object invoke(Object instance,
                                   Object[] parameters){
        return ((OrganizationResource) instance).get();
    }

}
