/*
 * Lists the id of every EventListenerProvider factory registered with the session factory, after
 * requiring permission to view the realm's events. The result does not consult which listeners the
 * realm has enabled, so it shows what can be chosen rather than what is in use.
 */
package org.keycloak.admin.ui.rest;

import jakarta.ws.rs.GET;
import jakarta.ws.rs.Produces;
import jakarta.ws.rs.core.MediaType;

import java.util.List;

import org.keycloak.admin.ui.rest.model.EventListener;
import org.keycloak.events.EventListenerProvider;
import org.keycloak.models.KeycloakSession;
import org.keycloak.models.RealmModel;
import org.keycloak.services.resources.admin.permissions.AdminPermissionEvaluator;

/**
 * Event listeners that a realm can enable, at .../ui-ext/available-event-listeners.
 */
public class AvailableEventListenersResource {

    private final KeycloakSession session;
    private final RealmModel realm;
    private final AdminPermissionEvaluator auth;

    public AvailableEventListenersResource(KeycloakSession session, RealmModel realm, AdminPermissionEvaluator auth) {
        this.session = session;
        this.realm = realm;
        this.auth = auth;
    }

    @GET
    @Produces(MediaType.APPLICATION_JSON)
    public List<EventListener> listAvailableEventListeners() {
        auth.realm().requireViewEvents();
        return session.getKeycloakSessionFactory().getProviderFactoriesStream(EventListenerProvider.class)
                .map(factory -> {
                    EventListener listener = new EventListener();
                    // Only the factory id is set on each entry.
                    listener.setId(factory.getId());
                    return listener;
                })
                .toList();
    }
}
