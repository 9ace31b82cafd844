/*
 * Calls getAssociatedPolicies on the PolicyResourceService instance, ignoring the parameters array
 * and returning the result unchanged.
 */
package org.keycloak.authorization.admin;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class PolicyResourceService$quarkusrestinvoker$getAssociatedPolicies_adebc4c5bdad371a7842e340ec1d5f5573127f28 implements EndpointInvoker {
    @Override
    public Object invoke(Object instance, Object[] parameters) {
        return ((PolicyResourceService) instance).getAssociatedPolicies();
    }
}
