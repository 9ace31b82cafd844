/*
 * Calls getLoginStatusIframe on the LoginStatusIframeEndpoint resource with args[0] cast to
 * String, returning its result; a non-String value throws ClassCastException.
 */
package org.keycloak.protocol.oidc.endpoints;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class LoginStatusIframeEndpoint$quarkusrestinvoker$getLoginStatusIframe_3a349656cd626958bab552101313d4954a2b63d0 implements EndpointInvoker {
    public Object invoke( Object resource, Object[] args) {
        return ((LoginStatusIframeEndpoint)resource).getLoginStatusIframe((java.lang.String)args[0]);
    }
}
