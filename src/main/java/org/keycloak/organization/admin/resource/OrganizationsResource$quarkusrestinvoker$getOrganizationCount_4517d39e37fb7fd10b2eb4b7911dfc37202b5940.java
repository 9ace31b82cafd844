/*
 * Dispatches an endpoint call to OrganizationsResource.getOrganizationCount, passing parameters 0
 * to 2 as search, q and exact, in that order, and returning the count boxed as an Object.
 */
package org.keycloak.organization.admin.resource;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class OrganizationsResource$quarkusrestinvoker$getOrganizationCount_4517d39e37fb7fd10b2eb4b7911dfc37202b5940 implements EndpointInvoker {
    @Override
    public Object invoke(Object instance, Object[] parameters) {
        return ((OrganizationsResource) instance).getOrganizationCount((java.lang.String) parameters[0], (java.lang.String) parameters[1], (java.lang.Boolean) parameters[2]);
    }
}
