package org.keycloak.protocol.oidc;

import org.keycloak.models.KeycloakSession;
import org.keycloak.wellknown.WellKnownProvider;

public class OIDCWellKnownProvider implements WellKnownProvider {

    private final KeycloakSession session;

    public OIDCWellKnownProvider(KeycloakSession session) {
        this.session = session;
    }

    @Override
    public void close() {
    }
}
