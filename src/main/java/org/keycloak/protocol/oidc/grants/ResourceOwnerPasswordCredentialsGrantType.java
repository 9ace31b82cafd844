package org.keycloak.protocol.oidc.grants;

public class ResourceOwnerPasswordCredentialsGrantType implements OAuth2GrantType {

    @Override
    public void close() {
    }
}
