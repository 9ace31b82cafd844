package org.keycloak.protocol.oidc;

import org.keycloak.models.KeycloakSession;
import org.keycloak.protocol.LoginProtocol;

public class OIDCLoginProtocol implements LoginProtocol {

    private final KeycloakSession session;

    public OIDCLoginProtocol(KeycloakSession session) {
        this.session = session;
    }

    public static final String LOGIN_PROTOCOL = "openid-connect";

    @Override
    public void close() {
    }
}
