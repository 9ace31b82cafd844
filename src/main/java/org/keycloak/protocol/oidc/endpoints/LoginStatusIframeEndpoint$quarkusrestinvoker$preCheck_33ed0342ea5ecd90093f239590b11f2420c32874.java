/*
 * Calls preCheck on the LoginStatusIframeEndpoint resource with args[0] and args[1], both cast to
 * String, in that order; the array needs at least two elements.
 */
package org.keycloak.protocol.oidc.endpoints;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class LoginStatusIframeEndpoint$quarkusrestinvoker$preCheck_33ed0342ea5ecd90093f239590b11f2420c32874 implements EndpointInvoker {
    public Object invoke( Object resource, Object[] args) {
        return ((LoginStatusIframeEndpoint)resource).preCheck((java.lang.String)args[0], (java.lang.String)args[1]);
    }
}
