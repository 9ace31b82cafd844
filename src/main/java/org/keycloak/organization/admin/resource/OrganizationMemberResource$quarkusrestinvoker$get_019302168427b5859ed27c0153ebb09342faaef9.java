/*
 * Adapts the REST dispatcher's generic invoke call to OrganizationMemberResource.get, passing the
 * first array element as the member id.
 */
package org.keycloak.organization.admin.resource;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class OrganizationMemberResource$quarkusrestinvoker$get_019302168427b5859ed27c0153ebb09342faaef9 implements EndpointInvoker {
    @Override
    public Object invoke(Object instance, Object[] parameters) {
        return ((OrganizationMemberResource) instance).get((java.lang.String) parameters[0]);
    }
}
