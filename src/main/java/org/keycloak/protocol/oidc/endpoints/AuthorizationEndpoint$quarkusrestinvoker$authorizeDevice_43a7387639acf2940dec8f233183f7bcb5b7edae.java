/*
 * Dispatches a RESTEasy Reactive request to authorizeDevice() on the AuthorizationEndpoint
 * resource, ignoring args and returning the method's result.
 */
package org.keycloak.protocol.oidc.endpoints;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class AuthorizationEndpoint$quarkusrestinvoker$authorizeDevice_43a7387639acf2940dec8f233183f7bcb5b7edae implements EndpointInvoker {
    public Object invoke( Object resource, Object[] args) {
        return ((AuthorizationEndpoint)resource).authorizeDevice();
    }
}
