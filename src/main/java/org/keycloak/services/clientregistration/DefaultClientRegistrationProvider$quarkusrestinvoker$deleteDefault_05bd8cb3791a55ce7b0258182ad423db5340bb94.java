/*
 * Forwards an endpoint call to DefaultClientRegistrationProvider.deleteDefault with the first
 * parameter as a String.
 */
package org.keycloak.services.clientregistration;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class DefaultClientRegistrationProvider$quarkusrestinvoker$deleteDefault_05bd8cb3791a55ce7b0258182ad423db5340bb94 implements EndpointInvoker {
    @Override
    public Object invoke(Object target, Object[] params) {
        ((DefaultClientRegistrationProvider)target).deleteDefault((String)params[0]);
        // deleteDefault is not used for a value, so the invoker always returns null.
        return null;
    }
}
