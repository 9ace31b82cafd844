/*
 * Dispatches a RESTEasy Reactive request to preflight() on the TokenRevocationEndpoint resource,
 * ignoring args and returning the method's result unchanged.
 */
package org.keycloak.protocol.oidc.endpoints;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class TokenRevocationEndpoint$quarkusrestinvoker$preflight_50ed02c30f8c84de534e7cc565c93eb0e924b77a implements EndpointInvoker {
    public Object invoke( Object resource, Object[] args) {
        return ((TokenRevocationEndpoint)resource).preflight();
    }
}
