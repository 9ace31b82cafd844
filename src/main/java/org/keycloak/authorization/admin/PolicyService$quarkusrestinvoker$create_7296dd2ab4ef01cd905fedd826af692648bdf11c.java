/*
 * Calls create on the endpoint object cast to PolicyService, passing parameters[0] as the JSON
 * payload string, and returns its Response.
 */
package org.keycloak.authorization.admin;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class PolicyService$quarkusrestinvoker$create_7296dd2ab4ef01cd905fedd826af692648bdf11c implements EndpointInvoker {
    @Override
    public Object invoke(Object instance, Object[] parameters) {
        return ((PolicyService) instance).create((java.lang.String) parameters[0]);
    }
}
