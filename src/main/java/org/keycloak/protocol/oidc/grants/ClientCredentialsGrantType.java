package org.keycloak.protocol.oidc.grants;

public class ClientCredentialsGrantType implements OAuth2GrantType {

    @Override
    public void close() {
    }
}
