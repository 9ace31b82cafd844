package org.keycloak.models.jpa.session;

import org.keycloak.models.KeycloakSession;
import org.keycloak.models.session.UserSessionPersisterProvider;

public class JpaUserSessionPersisterProvider implements UserSessionPersisterProvider {

    private final KeycloakSession session;

    public JpaUserSessionPersisterProvider(KeycloakSession session) {
        this.session = session;
    }

    @Override
    public void close() {
    }
}
