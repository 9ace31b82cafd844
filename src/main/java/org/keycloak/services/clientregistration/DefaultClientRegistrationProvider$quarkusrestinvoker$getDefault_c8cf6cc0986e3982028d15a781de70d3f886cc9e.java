/*
 * Passes the first parameter as a String to DefaultClientRegistrationProvider.getDefault and
 * returns its result to the caller.
 */
package org.keycloak.services.clientregistration;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class DefaultClientRegistrationProvider$quarkusrestinvoker$getDefault_c8cf6cc0986e3982028d15a781de70d3f886cc9e implements EndpointInvoker {
    @Override
    public Object invoke(Object target, Object[] params) {
        return ((DefaultClientRegistrationProvider)target).getDefault((String)params[0]);
    }
}
