/*
 * Calls getResource on the endpoint object cast to PolicyService with parameters[0] as the path
 * segment, returning whichever subresource that method picks.
 */
package org.keycloak.authorization.admin;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class PolicyService$quarkusrestinvoker$getResource_9ae6dfd7e94b637a42b07f3ea67a20e63ef73f4a implements EndpointInvoker {
    @Override
    public Object invoke(Object instance, Object[] parameters) {
        return ((PolicyService) instance).getResource((java.lang.String) parameters[0]);
    }
}
