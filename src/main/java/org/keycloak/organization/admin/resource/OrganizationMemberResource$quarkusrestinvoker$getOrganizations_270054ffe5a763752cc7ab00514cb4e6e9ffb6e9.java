/*
 * Adapts the REST dispatcher's generic invoke call to OrganizationMemberResource.getOrganizations,
 * passing the member id and the briefRepresentation flag, which is cast to Boolean and unboxed.
 */
package org.keycloak.organization.admin.resource;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class OrganizationMemberResource$quarkusrestinvoker$getOrganizations_270054ffe5a763752cc7ab00514cb4e6e9ffb6e9 implements EndpointInvoker {
    @Override
    public Object invoke(Object instance, Object[] parameters) {
        return ((OrganizationMemberResource) instance).getOrganizations((java.lang.String) parameters[0], (java.lang.Boolean) parameters[1]);
    }
}
