/*
 * Dispatches a RESTEasy Reactive request to buildPost() on the AuthorizationEndpoint resource,
 * ignoring args and returning the method's result unchanged.
 */
package org.keycloak.protocol.oidc.endpoints;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class AuthorizationEndpoint$quarkusrestinvoker$buildPost_df3222c6b897f6cb31787df53cba83d78c5893b9 implements EndpointInvoker {
    public Object invoke( Object resource, Object[] args) {
        return ((AuthorizationEndpoint)resource).buildPost();
    }
}
