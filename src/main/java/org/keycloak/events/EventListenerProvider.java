package org.keycloak.events;

import org.keycloak.events.admin.AdminEvent;
import org.keycloak.provider.Provider;

/**
 * Receives the user events and admin events of the realms that enable this listener.
 */
public interface EventListenerProvider extends Provider {

    void onEvent(Event event);

    void onEvent(AdminEvent event, boolean includeRepresentation);
}
