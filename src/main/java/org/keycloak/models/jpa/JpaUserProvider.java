package org.keycloak.models.jpa;

import org.keycloak.models.KeycloakSession;
import org.keycloak.models.UserProvider;

public class JpaUserProvider implements UserProvider {

    private final KeycloakSession session;

    public JpaUserProvider(KeycloakSession session) {
        this.session = session;
    }

    @Override
    public void close() {
    }
}
