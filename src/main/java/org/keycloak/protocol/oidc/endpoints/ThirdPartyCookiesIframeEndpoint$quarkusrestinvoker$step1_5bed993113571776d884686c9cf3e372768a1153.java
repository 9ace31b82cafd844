/*
 * Calls step1 on the ThirdPartyCookiesIframeEndpoint resource with args[0] cast to String,
 * returning its result; a non-String value throws ClassCastException.
 */
package org.keycloak.protocol.oidc.endpoints;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class ThirdPartyCookiesIframeEndpoint$quarkusrestinvoker$step1_5bed993113571776d884686c9cf3e372768a1153 implements EndpointInvoker {
    public Object invoke( Object resource, Object[] args) {
        return ((ThirdPartyCookiesIframeEndpoint)resource).step1((java.lang.String)args[0]);
    }
}
