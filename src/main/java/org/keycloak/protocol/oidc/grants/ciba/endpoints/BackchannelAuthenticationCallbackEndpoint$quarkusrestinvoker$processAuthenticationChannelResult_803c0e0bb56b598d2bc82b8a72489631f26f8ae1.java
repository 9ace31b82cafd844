/*
 * Lets the REST runtime call processAuthenticationChannelResult on an endpoint instance. The first
 * argument is cast to AuthenticationChannelResponse, and a wrong type raises ClassCastException.
 */
package org.keycloak.protocol.oidc.grants.ciba.endpoints;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;
import org.keycloak.protocol.oidc.grants.ciba.channel.AuthenticationChannelResponse;

public class BackchannelAuthenticationCallbackEndpoint$quarkusrestinvoker$processAuthenticationChannelResult_803c0e0bb56b598d2bc82b8a72489631f26f8ae1 implements EndpointInvoker {

    @Override
    public Object invoke(final Object instanceArg, final Object[] paramArgs) {
        return ((BackchannelAuthenticationCallbackEndpoint) instanceArg).processAuthenticationChannelResult((AuthenticationChannelResponse) paramArgs[0]);
    }

}
