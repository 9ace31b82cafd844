/*
 * Lets RESTEasy Reactive call logout() on an OIDCLoginProtocolService resource, ignoring args and
 * returning logout's result unchanged.
 */
package org.keycloak.protocol.oidc;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class OIDCLoginProtocolService$quarkusrestinvoker$logout_923a4bb3034469600faf0ec330d1f2c068dbb728 implements EndpointInvoker {
    public Object invoke( Object resource, Object[] args) {
        return ((OIDCLoginProtocolService)resource).logout();
    }
}
