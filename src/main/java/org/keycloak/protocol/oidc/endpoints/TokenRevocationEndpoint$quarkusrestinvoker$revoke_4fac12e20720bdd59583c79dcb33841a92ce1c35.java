/*
 * Dispatches a RESTEasy Reactive request to revoke() on the TokenRevocationEndpoint resource,
 * ignoring args and returning the method's result unchanged.
 */
package org.keycloak.protocol.oidc.endpoints;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class TokenRevocationEndpoint$quarkusrestinvoker$revoke_4fac12e20720bdd59583c79dcb33841a92ce1c35 implements EndpointInvoker {
    public Object invoke( Object resource, Object[] args) {
        return ((TokenRevocationEndpoint)resource).revoke();
    }
}
