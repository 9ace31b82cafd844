/*
 * Lets the REST runtime call KeycloakEndpoint.backchannelLogout with one string argument.
 */
package org.keycloak.broker.oidc;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

/**
 * Quarkus endpoint invoker
 */
public class KeycloakOIDCIdentityProvider$KeycloakEndpoint$quarkusrestinvoker$backchannelLogout_1476af5b4bfb8fc3f467e0f2a4754437599f2bec
        implements EndpointInvoker {

    public Object invoke(Object instance, Object[] parameters) {
        // The instance must be a KeycloakEndpoint and parameters[0] a String or null, otherwise
        // the cast throws.
        return ((org.keycloak.broker.oidc.KeycloakOIDCIdentityProvider.KeycloakEndpoint) instance).backchannelLogout((java.lang.String) parameters[0]);
    }
}
