package org.keycloak.protocol.oidc.grants.ciba.channel;

import org.keycloak.provider.Provider;

/**
 * Asks the authentication device of a user to authenticate a CIBA backchannel request.
 */
public interface AuthenticationChannelProvider extends Provider {

    /**
     * Sends the request to the device, which answers later at the callback endpoint with the bearer token; false when
     * the device did not take the request.
     */
    boolean requestAuthentication(String bearerToken, String scope, String bindingMessage, String infoUsedByAuthenticator,
            boolean consentRequired, String acrValues);
}
