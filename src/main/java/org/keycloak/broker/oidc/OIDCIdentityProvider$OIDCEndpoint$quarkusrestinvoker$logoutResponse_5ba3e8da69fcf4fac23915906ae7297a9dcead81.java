/*
 * Lets the REST runtime call OIDCEndpoint.logoutResponse with one string argument.
 */
package org.keycloak.broker.oidc;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

/**
 * Quarkus endpoint invoker
 */
public class OIDCIdentityProvider$OIDCEndpoint$quarkusrestinvoker$logoutResponse_5ba3e8da69fcf4fac23915906ae7297a9dcead81
        implements EndpointInvoker {

    public Object invoke(Object instance, Object[] parameters) {
        // The instance must be an OIDCEndpoint and parameters[0] a String or null, otherwise the
        // cast throws.
        return ((org.keycloak.broker.oidc.OIDCIdentityProvider.OIDCEndpoint) instance).logoutResponse((java.lang.String) parameters[0]);
    }
}
