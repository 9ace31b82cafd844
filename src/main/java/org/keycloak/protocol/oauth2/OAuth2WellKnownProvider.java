package org.keycloak.protocol.oauth2;

import org.keycloak.models.KeycloakSession;
import org.keycloak.wellknown.WellKnownProvider;

public class OAuth2WellKnownProvider implements WellKnownProvider {

    private final KeycloakSession session;

    public OAuth2WellKnownProvider(KeycloakSession session) {
        this.session = session;
    }

    @Override
    public void close() {
    }
}
