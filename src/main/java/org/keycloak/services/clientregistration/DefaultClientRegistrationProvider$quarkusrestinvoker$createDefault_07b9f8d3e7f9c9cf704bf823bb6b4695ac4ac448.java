/*
 * Routes an endpoint call to DefaultClientRegistrationProvider.createDefault, casting the first
 * parameter to ClientRepresentation; a parameter of any other type fails with ClassCastException.
 */
package org.keycloak.services.clientregistration;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;
import org.keycloak.representations.idm.ClientRepresentation;

public class DefaultClientRegistrationProvider$quarkusrestinvoker$createDefault_07b9f8d3e7f9c9cf704bf823bb6b4695ac4ac448 implements EndpointInvoker {
    /**
     * The class holds no state, so one instance can serve every call.
     */
    public DefaultClientRegistrationProvider$quarkusrestinvoker$createDefault_07b9f8d3e7f9c9cf704bf823bb6b4695ac4ac448() {
    }

    @Override
    public Object invoke(Object target, Object[] params) {
        return ((DefaultClientRegistrationProvider)target).createDefault((ClientRepresentation)params[0]);
    }
}
