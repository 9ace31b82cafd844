/*
 * Calls the one-argument getAuthenticatorConfig on the resource with parameters[0] as a String,
 * and returns its result.
 */
package org.keycloak.services.resources.admin;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class AuthenticationManagementResource$quarkusrestinvoker$getAuthenticatorConfig_59f17dd928642373577768b6df80e49766e4031a implements EndpointInvoker {

    @Override
    public Object invoke(Object instance, Object[] parameters) {
        return ((AuthenticationManagementResource)instance).getAuthenticatorConfig((java.lang.String)parameters[0]);
    }
}
