/*
 * Adapts the REST dispatcher's generic invoke call to OrganizationMemberResource.search, casting
 * the array elements in order as search, exact, first, max and membershipType.
 */
package org.keycloak.organization.admin.resource;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class OrganizationMemberResource$quarkusrestinvoker$search_255d3565665c23ea6db60b0d82ed588aa8adfe5c implements EndpointInvoker {
    @Override
    public Object invoke(Object instance, Object[] parameters) {
        return ((OrganizationMemberResource) instance).search((java.lang.String) parameters[0], (java.lang.Boolean) parameters[1], (java.lang.Integer) parameters[2], (java.lang.Integer) parameters[3], (java.lang.String) parameters[4]);
    }
}
