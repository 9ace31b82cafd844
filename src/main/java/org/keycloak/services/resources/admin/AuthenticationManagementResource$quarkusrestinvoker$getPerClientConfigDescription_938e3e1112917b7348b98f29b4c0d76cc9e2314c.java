/*
 * Calls getPerClientConfigDescription on the resource without reading the parameter array, and
 * returns its result.
 */
package org.keycloak.services.resources.admin;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class AuthenticationManagementResource$quarkusrestinvoker$getPerClientConfigDescription_938e3e1112917b7348b98f29b4c0d76cc9e2314c implements EndpointInvoker {

    @Override
    public Object invoke(Object instance, Object[] parameters) {
        return ((AuthenticationManagementResource)instance).getPerClientConfigDescription();
    }
}
