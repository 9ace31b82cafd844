/*
 * Calls step2 on the ThirdPartyCookiesIframeEndpoint resource with args[0] cast to String,
 * returning its result; a non-String value throws ClassCastException.
 */
package org.keycloak.protocol.oidc.endpoints;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class ThirdPartyCookiesIframeEndpoint$quarkusrestinvoker$step2_4a07913857c9eb77b1b3a9f826835051bc65c196 implements EndpointInvoker {
    public Object invoke( Object resource, Object[] args) {
        return ((ThirdPartyCookiesIframeEndpoint)resource).step2((java.lang.String)args[0]);
    }
}
