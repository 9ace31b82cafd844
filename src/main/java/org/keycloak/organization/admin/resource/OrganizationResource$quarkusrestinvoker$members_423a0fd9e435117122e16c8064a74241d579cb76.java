/*
 * Routes a members call to an OrganizationResource; the parameter array is ignored because members
 * takes no arguments.
 */
package org.keycloak.organization.admin.resource;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class OrganizationResource$quarkusrestinvoker$members_423a0fd9e435117122e16c8064a74241d579cb76 implements EndpointInvoker {


    @Override public Object invoke(Object instance,
                                   Object[] parameters){
        return ((OrganizationResource) instance).members();
    }

}
