package org.keycloak.events.jpa;

import org.keycloak.Config;
import org.keycloak.events.EventStoreProviderFactory;
import org.keycloak.models.KeycloakSession;
import org.keycloak.models.KeycloakSessionFactory;

public class JpaEventStoreProviderFactory implements EventStoreProviderFactory {

    @Override
    public JpaEventStoreProvider create(KeycloakSession session) {
        return new JpaEventStoreProvider(session);
    }

    @Override
    public void init(Config.Scope config) {
    }

    @Override
    public void postInit(KeycloakSessionFactory factory) {
    }

    @Override
    public void close() {
    }

    @Override
    public String getId() {
        return "jpa";
    }
}
