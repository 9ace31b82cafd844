/*
 * Lets RESTEasy Reactive call introspect() on a TokenEndpoint resource, ignoring args and
 * returning introspect's result unchanged.
 */
package org.keycloak.protocol.oidc.endpoints;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class TokenEndpoint$quarkusrestinvoker$introspect_92556d7c393dd8c10519530e9fce68c09c47d16a implements EndpointInvoker {
    public Object invoke( Object resource, Object[] args) {
        return ((TokenEndpoint)resource).introspect();
    }
}
