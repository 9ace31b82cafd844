/*
 * Dispatches an endpoint call to OrganizationsResource.getOrganizations with the member id and the
 * briefRepresentation flag from parameters 0 and 1; the flag arrives as a Boolean and is unboxed.
 */
package org.keycloak.organization.admin.resource;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class OrganizationsResource$quarkusrestinvoker$getOrganizations_924b44a55a61c1bef69c9eaeba3336e3df006c03 implements EndpointInvoker {
    @Override
    public Object invoke(Object instance, Object[] parameters) {
        return ((OrganizationsResource) instance).getOrganizations((java.lang.String) parameters[0], (java.lang.Boolean) parameters[1]);
    }
}
