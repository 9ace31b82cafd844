package org.keycloak.protocol.saml;

import org.keycloak.models.KeycloakSession;
import org.keycloak.protocol.LoginProtocol;

public class SamlProtocol implements LoginProtocol {

    private final KeycloakSession session;

    public SamlProtocol(KeycloakSession session) {
        this.session = session;
    }

    public static final String LOGIN_PROTOCOL = "saml";

    @Override
    public void close() {
    }
}
