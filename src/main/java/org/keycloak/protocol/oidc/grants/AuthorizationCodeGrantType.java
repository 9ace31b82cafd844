package org.keycloak.protocol.oidc.grants;

public class AuthorizationCodeGrantType implements OAuth2GrantType {

    @Override
    public void close() {
    }
}
