package org.keycloak.protocol.oidc.grants.ciba.channel;

public class AuthenticationChannelResponse {
}
