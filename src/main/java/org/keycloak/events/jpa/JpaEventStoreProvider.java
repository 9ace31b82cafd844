package org.keycloak.events.jpa;

import org.keycloak.events.EventStoreProvider;
import org.keycloak.models.KeycloakSession;

public class JpaEventStoreProvider implements EventStoreProvider {

    private final KeycloakSession session;

    public JpaEventStoreProvider(KeycloakSession session) {
        this.session = session;
    }

    @Override
    public void close() {
    }
}
