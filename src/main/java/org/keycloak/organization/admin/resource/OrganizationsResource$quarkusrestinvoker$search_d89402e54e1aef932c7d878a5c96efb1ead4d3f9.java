/*
 * Dispatches an endpoint call to OrganizationsResource.search, mapping parameters 0 to 5 onto
 * search, q, exact, first, max and briefRepresentation; the last arrives as a Boolean and is
 * unboxed.
 */
package org.keycloak.organization.admin.resource;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class OrganizationsResource$quarkusrestinvoker$search_d89402e54e1aef932c7d878a5c96efb1ead4d3f9 implements EndpointInvoker {
    @Override
    public Object invoke(Object instance, Object[] parameters) {
        return ((OrganizationsResource) instance).search((java.lang.String) parameters[0], (java.lang.String) parameters[1], (java.lang.Boolean) parameters[2], (java.lang.Integer) parameters[3], (java.lang.Integer) parameters[4], (java.lang.Boolean) parameters[5]);
    }
}
