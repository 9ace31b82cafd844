package org.keycloak.protocol.oidc.grants.ciba.channel;

import org.keycloak.provider.Provider;

/**
 * Asks the authentication device of a user to authenticate a CIBA backchannel request.
 */
public interface AuthenticationChannelProvider extends Provider {
}
