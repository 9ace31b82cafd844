package org.keycloak.protocol.oidc.grants.ciba.channel;

import org.keycloak.models.KeycloakSession;

/**
 * Sends the authentication request of a CIBA flow to the configured HTTP authentication channel.
 */
public class HttpAuthenticationChannelProvider implements AuthenticationChannelProvider {

    protected final KeycloakSession session;
    protected final String httpAuthenticationChannelUri;

    public HttpAuthenticationChannelProvider(KeycloakSession session, String httpAuthenticationChannelUri) {
        this.session = session;
        this.httpAuthenticationChannelUri = httpAuthenticationChannelUri;
    }

    @Override
    public void close() {
    }
}
