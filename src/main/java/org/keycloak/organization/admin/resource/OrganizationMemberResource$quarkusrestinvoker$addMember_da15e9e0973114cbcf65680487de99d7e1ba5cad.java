/*
 * Adapts the REST dispatcher's generic invoke call to OrganizationMemberResource.addMember,
 * passing the first array element as the request body.
 */
package org.keycloak.organization.admin.resource;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class OrganizationMemberResource$quarkusrestinvoker$addMember_da15e9e0973114cbcf65680487de99d7e1ba5cad implements EndpointInvoker {
    @Override
    public Object invoke(Object instance, Object[] parameters) {
        return ((OrganizationMemberResource) instance).addMember((java.lang.String) parameters[0]);
    }
}
