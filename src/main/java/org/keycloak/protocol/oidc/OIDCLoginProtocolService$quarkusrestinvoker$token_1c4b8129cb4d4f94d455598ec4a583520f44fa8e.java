/*
 * Lets RESTEasy Reactive call token() on an OIDCLoginProtocolService resource, ignoring args and
 * returning token's result unchanged.
 */
package org.keycloak.protocol.oidc;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class OIDCLoginProtocolService$quarkusrestinvoker$token_1c4b8129cb4d4f94d455598ec4a583520f44fa8e implements EndpointInvoker {
    public Object invoke( Object resource, Object[] args) {
        return ((OIDCLoginProtocolService)resource).token();
    }
}
