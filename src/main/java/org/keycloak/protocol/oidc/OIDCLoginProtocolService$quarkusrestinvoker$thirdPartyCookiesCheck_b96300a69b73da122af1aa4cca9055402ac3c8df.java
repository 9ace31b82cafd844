/*
 * Dispatches a RESTEasy Reactive request to thirdPartyCookiesCheck() on the
 * OIDCLoginProtocolService resource, ignoring args and returning its result unchanged.
 */
package org.keycloak.protocol.oidc;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class OIDCLoginProtocolService$quarkusrestinvoker$thirdPartyCookiesCheck_b96300a69b73da122af1aa4cca9055402ac3c8df implements EndpointInvoker {
    public Object invoke( Object resource, Object[] args) {
        return ((OIDCLoginProtocolService)resource).thirdPartyCookiesCheck();
    }
}
