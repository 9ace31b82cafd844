package org.keycloak.protocol.oidc;

public class AccessTokenIntrospectionProvider implements TokenIntrospectionProvider {

    @Override
    public void close() {
    }
}
