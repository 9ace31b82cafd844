/*
 * Holds one mutable Event that fluent setters fill in. success or error stamps it with a new id
 * and the current time, then dispatches it: first to the store, then to each of the realm's
 * listeners in turn. A listener's runtime failure is logged and not propagated, so later listeners
 * still run. clone creates a second builder over event.clone() that shares the session and realm.
 * Without a realm, the event is stamped but goes nowhere.
 */
package org.keycloak.events;

import java.util.HashMap;
import java.util.Set;
import java.util.stream.Collectors;

import org.jboss.logging.Logger;
import org.keycloak.models.ClientModel;
import org.keycloak.models.KeycloakSession;
import org.keycloak.models.RealmModel;
import org.keycloak.models.UserModel;
import org.keycloak.models.utils.KeycloakModelUtils;

/**
 * Builds a user event and, on {@link #success()} or {@link #error(String)}, sends it to the realm's event listeners
 * and, when the realm has events enabled and saves its type, to the event store.
 */
public class EventBuilder {

    private static final Logger logger = Logger.getLogger(EventBuilder.class);

    private final KeycloakSession session;
    private RealmModel realm;
    private Event event;

    public EventBuilder(RealmModel realm, KeycloakSession session) {
        this.session = session;
        this.event = new Event();
        // Going through realm() sets the event's realm id and name from the start, and it
        // tolerates a null realm.
        realm(realm);
    }

    private EventBuilder(KeycloakSession session, RealmModel realm, Event event) {
        this.session = session;
        this.realm = realm;
        this.event = event;
    }

    public EventBuilder realm(RealmModel realm) {
        this.realm = realm;
        // A null realm clears both fields and later makes send skip dispatch.
        event.setRealmId(realm == null ? null : realm.getId());
        event.setRealmName(realm == null ? null : realm.getName());
        return this;
    }

    public EventBuilder client(ClientModel client) {
        event.setClientId(client == null ? null : client.getClientId());
        return this;
    }

    public EventBuilder client(String clientId) {
        event.setClientId(clientId);
        return this;
    }

    public EventBuilder user(UserModel user) {
        event.setUserId(user == null ? null : user.getId());
        return this;
    }

    public EventBuilder user(String userId) {
        event.setUserId(userId);
        return this;
    }

    public EventBuilder session(String sessionId) {
        event.setSessionId(sessionId);
        return this;
    }

    public EventBuilder ipAddress(String ipAddress) {
        event.setIpAddress(ipAddress);
        return this;
    }

    public EventBuilder event(EventType type) {
        event.setType(type);
        return this;
    }

    /**
     * Sets a detail; a null or empty value removes it.
     */
    public EventBuilder detail(String key, String value) {
        if (value == null || value.isEmpty()) {
            return removeDetail(key);
        }
        // The details map is created only on the first non-empty value, so an event without
        // details keeps a null map.
        if (event.getDetails() == null) {
            event.setDetails(new HashMap<>());
        }
        event.getDetails().put(key, value);
        return this;
    }

    public EventBuilder removeDetail(String key) {
        if (event.getDetails() != null) {
            event.getDetails().remove(key);
        }
        return this;
    }

    public Event getEvent() {
        return event;
    }

    public void success() {
        send();
    }

    /**
     * Sends the event as failed; the type becomes its {@code _ERROR} twin.
     */
    public void error(String error) {
        // The suffix check prevents doubling: LOGIN becomes LOGIN_ERROR, and LOGIN_ERROR stays as
        // is. valueOf throws IllegalArgumentException when the enum has no such twin.
        if (event.getType() != null && !event.getType().name().endsWith("_ERROR")) {
            event.setType(EventType.valueOf(event.getType().name() + "_ERROR"));
        }
        event.setError(error);
        send();
    }

    @Override
    public EventBuilder clone() {
        return new EventBuilder(session, realm, event.clone());
    }

    private void send() {
        // The id and time are set on every send, before the realm check. Sending again from the
        // same builder therefore restamps the same Event object.
        event.setId(KeycloakModelUtils.generateId());
        event.setTime(System.currentTimeMillis());
        if (realm == null) {
            return;
        }
        if (realm.isEventsEnabled() && isSaved(event.getType())) {
            EventStoreProvider store = session.getProvider(EventStoreProvider.class);
            // A missing store only logs a warning; the listeners still receive the event.
            if (store == null) {
                logger.warn("Events are enabled but no event store is available");
            } else {
                store.onEvent(event);
            }
        }
        realm.getEventsListenersStream().forEach(id -> {
            EventListenerProvider listener = session.getProvider(EventListenerProvider.class, id);
            // Listener ids come from the realm; an id with no matching provider is logged and
            // skipped.
            if (listener == null) {
                logger.warnf("Event listener '%s' of realm %s not found", id, realm.getName());
                return;
            }
            try {
                listener.onEvent(event);
            } catch (RuntimeException e) {
                // Only RuntimeException is caught here; Errors still propagate and stop the
                // remaining listeners.
                logger.errorf(e, "Event listener '%s' failed", id);
            }
        });
    }

    private boolean isSaved(EventType type) {
        if (type == null) {
            return false;
        }
        Set<String> enabled = realm.getEnabledEventTypesStream().collect(Collectors.toSet());
        // An empty enabled set means no explicit choice, so the type's own default applies.
        // Otherwise only the listed type names are saved; for example, with enabled set to
        // {LOGIN}, LOGIN is saved but LOGIN_ERROR is not.
        return enabled.isEmpty() ? type.isSaveByDefault() : enabled.contains(type.name());
    }
}
