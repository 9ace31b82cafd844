/*
 * Selects the two-argument getAuthenticatorConfig by casting parameters[0] and parameters[1] to
 * String, and returns its result.
 */
package org.keycloak.services.resources.admin;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class AuthenticationManagementResource$quarkusrestinvoker$getAuthenticatorConfig_f5e7560c895e7a6c8d953cceafa3fbbeb8017a37 implements EndpointInvoker {

    @Override
    public Object invoke(Object instance, Object[] parameters) {
        return ((AuthenticationManagementResource)instance).getAuthenticatorConfig((java.lang.String)parameters[0], (java.lang.String)parameters[1]);
    }
}
