/*
 * Dispatches a RESTEasy Reactive request to buildGet() on the AuthorizationEndpoint resource,
 * ignoring args and returning the method's result unchanged.
 */
package org.keycloak.protocol.oidc.endpoints;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class AuthorizationEndpoint$quarkusrestinvoker$buildGet_6f60a9d6a638ecbdbc87e15ef419b51708795641 implements EndpointInvoker {
    public Object invoke( Object resource, Object[] args) {
        return ((AuthorizationEndpoint)resource).buildGet();
    }
}
