/*
 * Passes parameters[0], the deserialized PolicyEvaluationRequest body, to evaluate on the instance
 * and returns its Response.
 */
package org.keycloak.authorization.admin;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class PolicyEvaluationService$quarkusrestinvoker$evaluate_456fb9dc423e56412cc98b52fc9ce42b2a4ff5b0 implements EndpointInvoker {
    @Override
    public Object invoke(Object instance, Object[] parameters) {
        return ((PolicyEvaluationService) instance).evaluate((org.keycloak.representations.idm.authorization.PolicyEvaluationRequest) parameters[0]);
    }
}
