/*
 * Calls getPolicyEvaluateResource on the endpoint object cast to PolicyService, ignoring the
 * arguments, and returns the evaluation resource for /evaluate.
 */
package org.keycloak.authorization.admin;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class PolicyService$quarkusrestinvoker$getPolicyEvaluateResource_c3bc8598ef6ea599b9a71595cbaade52b7277378 implements EndpointInvoker {
    @Override
    public Object invoke(Object instance, Object[] parameters) {
        return ((PolicyService) instance).getPolicyEvaluateResource();
    }
}
