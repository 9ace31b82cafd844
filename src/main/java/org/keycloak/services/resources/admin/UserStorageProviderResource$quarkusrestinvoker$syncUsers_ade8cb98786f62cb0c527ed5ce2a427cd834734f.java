/*
 * Calls syncUsers with the first two parameter values, each cast to String, and returns its result
 * unchanged.
 */
package org.keycloak.services.resources.admin;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class UserStorageProviderResource$quarkusrestinvoker$syncUsers_ade8cb98786f62cb0c527ed5ce2a427cd834734f implements EndpointInvoker {
    @Override
    public Object invoke(Object instance, Object[] parameterValues) {
        UserStorageProviderResource target = ((UserStorageProviderResource) instance);
        // Position 0 goes to the first argument and position 1 to the second.
        return target.syncUsers(((java.lang.String) parameterValues[0]), ((java.lang.String) parameterValues[1]));
    }
}
