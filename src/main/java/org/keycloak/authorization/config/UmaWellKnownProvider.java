package org.keycloak.authorization.config;

import org.keycloak.models.KeycloakSession;
import org.keycloak.wellknown.WellKnownProvider;

public class UmaWellKnownProvider implements WellKnownProvider {

    private final KeycloakSession session;

    public UmaWellKnownProvider(KeycloakSession session) {
        this.session = session;
    }

    @Override
    public void close() {
    }
}
