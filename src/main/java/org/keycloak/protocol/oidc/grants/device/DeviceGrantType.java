package org.keycloak.protocol.oidc.grants.device;

import org.keycloak.protocol.oidc.grants.OAuth2GrantType;

public class DeviceGrantType implements OAuth2GrantType {

    @Override
    public void close() {
    }
}
