package org.keycloak.protocol.oidc.grants;

public class PermissionGrantType implements OAuth2GrantType {

    @Override
    public void close() {
    }
}
