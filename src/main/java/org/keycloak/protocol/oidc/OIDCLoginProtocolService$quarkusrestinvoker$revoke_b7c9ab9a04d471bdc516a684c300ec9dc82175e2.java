/*
 * Lets RESTEasy Reactive call revoke() on an OIDCLoginProtocolService resource, ignoring args and
 * returning revoke's result unchanged.
 */
package org.keycloak.protocol.oidc;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class OIDCLoginProtocolService$quarkusrestinvoker$revoke_b7c9ab9a04d471bdc516a684c300ec9dc82175e2 implements EndpointInvoker {
    public Object invoke( Object resource, Object[] args) {
        return ((OIDCLoginProtocolService)resource).revoke();
    }
}
