/*
 * Passes parameters[0], cast to AuthenticatorConfigRepresentation, to createAuthenticatorConfig on
 * the resource. It returns that method's result; a mistyped argument throws ClassCastException.
 */
package org.keycloak.services.resources.admin;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;
import org.keycloak.representations.idm.AuthenticatorConfigRepresentation;

public class AuthenticationManagementResource$quarkusrestinvoker$createAuthenticatorConfig_9bc2b77f588491e6145be62601dff8fad58959c4 implements EndpointInvoker {

    @Override
    public Object invoke(Object instance, Object[] parameters) {
        return ((AuthenticationManagementResource)instance).createAuthenticatorConfig((AuthenticatorConfigRepresentation)parameters[0]);
    }
}
