package org.keycloak.events.email;

import org.keycloak.events.Event;
import org.keycloak.events.EventListenerProvider;
import org.keycloak.events.admin.AdminEvent;
import org.keycloak.models.KeycloakSession;

public class EmailEventListenerProvider implements EventListenerProvider {

    private final KeycloakSession session;

    public EmailEventListenerProvider(KeycloakSession session) {
        this.session = session;
    }

    // Mails the user about the event; needs the user model and the email template provider, not written yet.
    @Override
    public void onEvent(Event event) {
    }

    @Override
    public void onEvent(AdminEvent event, boolean includeRepresentation) {
    }

    @Override
    public void close() {
    }
}
