/*
 * Dispatches a RESTEasy Reactive request to getLoginStatusIframe() on the OIDCLoginProtocolService
 * resource, ignoring args and returning its result unchanged.
 */
package org.keycloak.protocol.oidc;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class OIDCLoginProtocolService$quarkusrestinvoker$getLoginStatusIframe_a7a83f36d19968e096868ea547c42385f091f155 implements EndpointInvoker {
    public Object invoke( Object resource, Object[] args) {
        return ((OIDCLoginProtocolService)resource).getLoginStatusIframe();
    }
}
