package org.keycloak.protocol.oidc.grants;

public class RefreshTokenGrantType implements OAuth2GrantType {

    @Override
    public void close() {
    }
}
