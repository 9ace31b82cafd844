/*
 * Dispatches an endpoint call to OrganizationsResource.create, casting the instance and the single
 * parameter to the representation type and returning the method's Response.
 */
package org.keycloak.organization.admin.resource;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class OrganizationsResource$quarkusrestinvoker$create_27facffd6cc09ce790815b54e69e7a9cde43f035 implements EndpointInvoker {
    @Override
    public Object invoke(Object instance, Object[] parameters) {
        return ((OrganizationsResource) instance).create((org.keycloak.representations.idm.OrganizationRepresentation) parameters[0]);
    }
}
