package org.keycloak.protocol.oidc;

public class RefreshTokenIntrospectionProvider implements TokenIntrospectionProvider {

    @Override
    public void close() {
    }
}
