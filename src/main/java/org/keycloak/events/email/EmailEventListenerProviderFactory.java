package org.keycloak.events.email;

import org.keycloak.Config;
import org.keycloak.events.EventListenerProviderFactory;
import org.keycloak.models.KeycloakSession;
import org.keycloak.models.KeycloakSessionFactory;

public class EmailEventListenerProviderFactory implements EventListenerProviderFactory {

    @Override
    public EmailEventListenerProvider create(KeycloakSession session) {
        return new EmailEventListenerProvider(session);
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
        return "email";
    }
}
