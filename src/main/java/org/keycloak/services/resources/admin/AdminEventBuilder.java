/*
 * Turns one admin operation into an AdminEvent and hands it to the realm's event store and event
 * listeners. Resources call it after applying a change; it reads the caller from the permission
 * evaluator's AdminAuth and the client address from the current request. The store gets the event
 * only when the realm has admin events enabled, while every configured listener receives it
 * regardless. The details-enabled flag is passed to both as includeRepresentation.
 */
package org.keycloak.services.resources.admin;

import java.io.IOException;

import org.jboss.logging.Logger;
import org.jboss.resteasy.reactive.server.core.CurrentRequestManager;
import org.keycloak.events.EventListenerProvider;
import org.keycloak.events.EventStoreProvider;
import org.keycloak.events.admin.AdminEvent;
import org.keycloak.events.admin.AuthDetails;
import org.keycloak.events.admin.OperationType;
import org.keycloak.events.admin.ResourceType;
import org.keycloak.models.KeycloakSession;
import org.keycloak.models.RealmModel;
import org.keycloak.models.utils.KeycloakModelUtils;
import org.keycloak.protocol.oidc.utils.OIDCHttpRequest;
import org.keycloak.services.resources.admin.permissions.AdminPermissionEvaluator;
import org.keycloak.util.JsonSerialization;

/**
 * Records an admin operation as an admin event: in the event store when the realm has admin events enabled (with the
 * representation when it also has their details enabled), and to the realm's event listeners.
 */
final class AdminEventBuilder {

    private static final Logger logger = Logger.getLogger(AdminEventBuilder.class);

    private AdminEventBuilder() {
    }

    /**
     * @param resourcePath the resource's path below /admin/realms/{realm}/, e.g. {@code authentication/flows/<id>}
     */
    static void send(KeycloakSession session, RealmModel realm, AdminPermissionEvaluator auth, OperationType operation,
            ResourceType resourceType, String resourcePath, Object representation) {
        // Each call gets a fresh id and the current time in milliseconds.
        AdminEvent event = new AdminEvent();
        event.setId(KeycloakModelUtils.generateId());
        event.setTime(System.currentTimeMillis());
        event.setRealmId(realm.getId());
        event.setRealmName(realm.getName());
        AuthDetails details = new AuthDetails();
        // Without an AdminAuth the auth details hold only the address. Each field is null-checked
        // separately, so a missing user or client leaves just that field null.
        AdminAuth adminAuth = auth.adminAuth();
        if (adminAuth != null) {
            details.setRealmId(adminAuth.getRealm() == null ? null : adminAuth.getRealm().getId());
            details.setRealmName(adminAuth.getRealm() == null ? null : adminAuth.getRealm().getName());
            // The client is recorded by its internal id, not by its clientId.
            details.setClientId(adminAuth.getClient() == null ? null : adminAuth.getClient().getId());
            details.setUserId(adminAuth.getUser() == null ? null : adminAuth.getUser().getId());
        }
        // When no request is current, the address is left null.
        details.setIpAddress(CurrentRequestManager.get() == null ? null : OIDCHttpRequest.getRemoteAddress());
        event.setAuthDetails(details);
        event.setOperationType(operation);
        event.setResourceType(resourceType);
        event.setResourcePath(resourcePath);
        // The representation is serialized whenever one is given, whatever the details flag says.
        // A serialization failure only drops the representation with a warning; the event is still
        // sent.
        if (representation != null) {
            try {
                event.setRepresentation(JsonSerialization.writeValueAsString(representation));
            } catch (IOException e) {
                logger.warn("Failed to write the representation of an admin event", e);
            }
        }
        // This flag goes as the includeRepresentation argument to the store and to each listener
        // alike.
        boolean includeRepresentation = realm.isAdminEventsDetailsEnabled();
        if (realm.isAdminEventsEnabled()) {
            EventStoreProvider store = session.getProvider(EventStoreProvider.class);
            if (store == null) {
                logger.warn("Admin events are enabled but no event store is available");
            } else {
                store.onEvent(event, includeRepresentation);
            }
        }
        // toList copies the listener ids before any provider is called. An id with no matching
        // provider is skipped with a warning.
        realm.getEventsListenersStream().toList().forEach(id -> {
            EventListenerProvider listener = session.getProvider(EventListenerProvider.class, id);
            if (listener == null) {
                logger.warnf("Event listener '%s' of realm %s not found", id, realm.getName());
                return;
            }
            // A listener that throws a RuntimeException is logged, and neither stops the remaining
            // listeners nor fails the admin operation.
            try {
                listener.onEvent(event, includeRepresentation);
            } catch (RuntimeException e) {
                logger.errorf(e, "Event listener '%s' failed", id);
            }
        });
    }
}
