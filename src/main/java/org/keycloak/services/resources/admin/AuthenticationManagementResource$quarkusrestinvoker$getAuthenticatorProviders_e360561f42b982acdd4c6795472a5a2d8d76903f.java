/*
 * Ignores the parameter array, calls getAuthenticatorProviders on the cast resource and returns
 * the list it gives.
 */
package org.keycloak.services.resources.admin;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class AuthenticationManagementResource$quarkusrestinvoker$getAuthenticatorProviders_e360561f42b982acdd4c6795472a5a2d8d76903f implements EndpointInvoker {

    @Override
    public Object invoke(Object instance, Object[] parameters) {
        return ((AuthenticationManagementResource)instance).getAuthenticatorProviders();
    }
}
