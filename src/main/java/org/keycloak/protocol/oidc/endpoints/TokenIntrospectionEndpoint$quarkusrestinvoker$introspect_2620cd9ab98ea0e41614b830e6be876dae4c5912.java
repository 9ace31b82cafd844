/*
 * Dispatches a RESTEasy Reactive request to introspect() on the TokenIntrospectionEndpoint
 * resource, ignoring args and returning the method's result.
 */
package org.keycloak.protocol.oidc.endpoints;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class TokenIntrospectionEndpoint$quarkusrestinvoker$introspect_2620cd9ab98ea0e41614b830e6be876dae4c5912 implements EndpointInvoker {
    public Object invoke( Object resource, Object[] args) {
        return ((TokenIntrospectionEndpoint)resource).introspect();
    }
}
