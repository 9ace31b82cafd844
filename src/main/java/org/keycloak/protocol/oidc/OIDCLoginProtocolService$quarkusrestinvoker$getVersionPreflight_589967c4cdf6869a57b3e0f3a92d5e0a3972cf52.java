/*
 * Dispatches a RESTEasy Reactive request to getVersionPreflight() on the OIDCLoginProtocolService
 * resource, ignoring args and returning its result unchanged.
 */
package org.keycloak.protocol.oidc;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class OIDCLoginProtocolService$quarkusrestinvoker$getVersionPreflight_589967c4cdf6869a57b3e0f3a92d5e0a3972cf52 implements EndpointInvoker {
    public Object invoke( Object resource, Object[] args) {
        return ((OIDCLoginProtocolService)resource).getVersionPreflight();
    }
}
