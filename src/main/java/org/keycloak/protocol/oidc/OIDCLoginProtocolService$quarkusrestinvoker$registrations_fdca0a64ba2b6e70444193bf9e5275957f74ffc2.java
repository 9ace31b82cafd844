/*
 * Calls registrations on the OIDCLoginProtocolService resource with args[0] cast to String; a
 * non-String first argument throws ClassCastException.
 */
package org.keycloak.protocol.oidc;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class OIDCLoginProtocolService$quarkusrestinvoker$registrations_fdca0a64ba2b6e70444193bf9e5275957f74ffc2 implements EndpointInvoker {
    public Object invoke( Object resource, Object[] args) {
        return ((OIDCLoginProtocolService)resource).registrations((java.lang.String)args[0]);
    }
}
