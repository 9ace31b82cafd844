/*
 * Dispatches a RESTEasy Reactive request to processGrantRequest() on the TokenEndpoint resource,
 * ignoring args and returning the method's result unchanged.
 */
package org.keycloak.protocol.oidc.endpoints;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class TokenEndpoint$quarkusrestinvoker$processGrantRequest_3903cccf0670c489ab77dc2ba1ba757573ec6d78 implements EndpointInvoker {
    public Object invoke( Object resource, Object[] args) {
        return ((TokenEndpoint)resource).processGrantRequest();
    }
}
