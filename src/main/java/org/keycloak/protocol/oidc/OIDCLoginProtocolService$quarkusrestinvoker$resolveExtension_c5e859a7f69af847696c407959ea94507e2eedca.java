/*
 * Calls resolveExtension on the OIDCLoginProtocolService resource with args[0] cast to String; a
 * non-String first argument throws ClassCastException.
 */
package org.keycloak.protocol.oidc;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class OIDCLoginProtocolService$quarkusrestinvoker$resolveExtension_c5e859a7f69af847696c407959ea94507e2eedca implements EndpointInvoker {
    public Object invoke( Object resource, Object[] args) {
        return ((OIDCLoginProtocolService)resource).resolveExtension((java.lang.String)args[0]);
    }
}
