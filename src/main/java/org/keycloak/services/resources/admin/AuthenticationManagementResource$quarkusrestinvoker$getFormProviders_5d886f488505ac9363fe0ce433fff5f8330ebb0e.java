/*
 * Calls getFormProviders on the cast resource; parameters are unused, and the result is returned
 * directly.
 */
package org.keycloak.services.resources.admin;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class AuthenticationManagementResource$quarkusrestinvoker$getFormProviders_5d886f488505ac9363fe0ce433fff5f8330ebb0e implements EndpointInvoker {

    @Override
    public Object invoke(Object instance, Object[] parameters) {
        return ((AuthenticationManagementResource)instance).getFormProviders();
    }
}
