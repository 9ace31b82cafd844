package org.keycloak.protocol.oidc.grants.ciba;

import org.keycloak.protocol.oidc.grants.OAuth2GrantType;

public class CibaGrantType implements OAuth2GrantType {

    @Override
    public void close() {
    }
}
