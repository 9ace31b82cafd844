/*
 * Calls installedAppUrnCallback on the OIDCLoginProtocolService resource, passing args[0], args[1]
 * and args[2] in that order, each cast to String, so the array must hold at least three elements.
 */
package org.keycloak.protocol.oidc;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class OIDCLoginProtocolService$quarkusrestinvoker$installedAppUrnCallback_413479b113ab522607499e81b4c38780c9a7f7f9 implements EndpointInvoker {
    public Object invoke( Object resource, Object[] args) {
        return ((OIDCLoginProtocolService)resource).installedAppUrnCallback((java.lang.String)args[0], (java.lang.String)args[1], (java.lang.String)args[2]);
    }
}
