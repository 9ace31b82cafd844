/*
 * Implements the event store on the session's JPA entity manager. onEvent turns an Event or an
 * AdminEvent into an entity and persists it. The query factory methods hand the same manager to
 * JpaEventQuery and JpaAdminEventQuery, and the clear methods run bulk JPQL deletes. The static
 * convert methods rebuild domain events from entities for the query classes, and the details map
 * passes through JSON in both directions. Nothing in this class commits; writes run in whatever
 * transaction the entity manager is in.
 */
package org.keycloak.events.jpa;

import java.io.IOException;
import java.util.Map;

import jakarta.persistence.EntityManager;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;

import org.jboss.logging.Logger;
import org.keycloak.connections.jpa.JpaConnectionProvider;
import org.keycloak.events.Event;
import org.keycloak.events.EventQuery;
import org.keycloak.events.EventStoreProvider;
import org.keycloak.events.EventType;
import org.keycloak.events.admin.AdminEvent;
import org.keycloak.events.admin.AdminEventQuery;
import org.keycloak.events.admin.AuthDetails;
import org.keycloak.events.admin.OperationType;
import org.keycloak.models.KeycloakSession;
import org.keycloak.models.RealmModel;
import org.keycloak.models.utils.KeycloakModelUtils;

/**
 * Stores the events in the {@code EVENT_ENTITY} and {@code ADMIN_EVENT_ENTITY} tables, details as JSON.
 */
public class JpaEventStoreProvider implements EventStoreProvider {

    /**
     * Realm attribute: seconds after which admin events are removed; none or 0 keeps them.
     */
    public static final String ADMIN_EVENTS_EXPIRATION = "adminEventsExpiration";

    private static final Logger logger = Logger.getLogger(JpaEventStoreProvider.class);
    /**
     * A single shared mapper for both writing and reading the details JSON.
     */
    private static final ObjectMapper MAPPER = new ObjectMapper();
    /**
     * Tells readValue to build a Map<String, String>, which erased generics alone cannot express.
     */
    private static final TypeReference<Map<String, String>> DETAILS_TYPE = new TypeReference<>() {
    };

    private final KeycloakSession session;
    private final EntityManager em;

    public JpaEventStoreProvider(KeycloakSession session) {
        this.session = session;
        // Fetched once per provider, so all queries and writes of this provider use the same
        // session-bound manager.
        this.em = session.getProvider(JpaConnectionProvider.class).getEntityManager();
    }

    @Override
    public EventQuery createQuery() {
        return new JpaEventQuery(em);
    }

    @Override
    public AdminEventQuery createAdminQuery() {
        return new JpaAdminEventQuery(em);
    }

    @Override
    public void clear() {
        // Bulk delete across every realm. Like the other clear methods, it bypasses the
        // persistence context, so EventEntity instances already loaded are not updated.
        em.createQuery("delete from EventEntity").executeUpdate();
    }

    @Override
    public void clear(RealmModel realm) {
        em.createQuery("delete from EventEntity e where e.realmId = :realmId").setParameter("realmId", realm.getId())
                .executeUpdate();
    }

    @Override
    public void clear(RealmModel realm, long olderThan) {
        // Strict less-than comparison, so an event at exactly olderThan is kept.
        em.createQuery("delete from EventEntity e where e.realmId = :realmId and e.time < :time")
                .setParameter("realmId", realm.getId()).setParameter("time", olderThan).executeUpdate();
    }

    @Override
    public void clearExpiredEvents() {
        // One timestamp serves all realms, so every cutoff in this pass is measured from the same
        // instant.
        long now = System.currentTimeMillis();
        session.realms().getRealmsStream().forEach(realm -> {
            if (realm.getEventsExpiration() > 0) {
                // The expiration is in seconds. Example: with an expiration of 3600 and now =
                // 1,000,000,000 ms, the cutoff is 996,400,000 ms.
                clear(realm, now - realm.getEventsExpiration() * 1000);
            }
            // Read with a default of 0. User-event and admin-event expirations are checked
            // independently, so a realm can set either one alone.
            Long adminExpiration = realm.getAttribute(ADMIN_EVENTS_EXPIRATION, 0L);
            if (adminExpiration > 0) {
                clearAdmin(realm, now - adminExpiration * 1000);
            }
        });
    }

    @Override
    public void clearAdmin() {
        em.createQuery("delete from AdminEventEntity").executeUpdate();
    }

    @Override
    public void clearAdmin(RealmModel realm) {
        em.createQuery("delete from AdminEventEntity e where e.realmId = :realmId").setParameter("realmId", realm.getId())
                .executeUpdate();
    }

    @Override
    public void clearAdmin(RealmModel realm, long olderThan) {
        em.createQuery("delete from AdminEventEntity e where e.realmId = :realmId and e.time < :time")
                .setParameter("realmId", realm.getId()).setParameter("time", olderThan).executeUpdate();
    }

    @Override
    public void onEvent(Event event) {
        EventEntity entity = new EventEntity();
        // Uses the event's own id when there is one, otherwise a generated id, because the ID
        // column is the primary key.
        entity.setId(event.getId() == null ? KeycloakModelUtils.generateId() : event.getId());
        entity.setTime(event.getTime());
        // Stored by name; convertEvent reverses this with EventType.valueOf.
        entity.setType(event.getType() == null ? null : event.getType().name());
        entity.setRealmId(event.getRealmId());
        entity.setClientId(event.getClientId());
        entity.setUserId(event.getUserId());
        entity.setSessionId(event.getSessionId());
        entity.setIpAddress(event.getIpAddress());
        entity.setError(event.getError());
        // Null and empty maps both become null JSON, so both read back as null.
        entity.setDetailsJson(writeDetails(event.getDetails()));
        // persist only registers the entity; the row is written when the surrounding transaction
        // flushes.
        em.persist(entity);
    }

    @Override
    public void onEvent(AdminEvent event, boolean includeRepresentation) {
        AdminEventEntity entity = new AdminEventEntity();
        entity.setId(event.getId() == null ? KeycloakModelUtils.generateId() : event.getId());
        entity.setTime(event.getTime());
        entity.setRealmId(event.getRealmId());
        AuthDetails auth = event.getAuthDetails();
        // Without auth details, all four auth columns stay null.
        if (auth != null) {
            entity.setAuthRealmId(auth.getRealmId());
            entity.setAuthClientId(auth.getClientId());
            entity.setAuthUserId(auth.getUserId());
            entity.setAuthIpAddress(auth.getIpAddress());
        }
        entity.setOperationType(event.getOperationType() == null ? null : event.getOperationType().name());
        // The string form keeps custom resource types, which getResourceType would turn into null.
        entity.setResourceType(event.getResourceTypeAsString());
        entity.setResourcePath(event.getResourcePath());
        entity.setError(event.getError());
        entity.setDetailsJson(writeDetails(event.getDetails()));
        // Otherwise the REPRESENTATION column stays null, even when the event carries a
        // representation.
        if (includeRepresentation) {
            entity.setRepresentation(event.getRepresentation());
        }
        em.persist(entity);
    }

    static Event convertEvent(EventEntity entity) {
        Event event = new Event();
        event.setId(entity.getId());
        event.setTime(entity.getTime());
        // A stored name outside EventType makes valueOf throw IllegalArgumentException while the
        // result stream is being consumed.
        event.setType(entity.getType() == null ? null : EventType.valueOf(entity.getType()));
        event.setRealmId(entity.getRealmId());
        event.setClientId(entity.getClientId());
        event.setUserId(entity.getUserId());
        event.setSessionId(entity.getSessionId());
        event.setIpAddress(entity.getIpAddress());
        event.setError(entity.getError());
        event.setDetails(readDetails(entity.getDetailsJson()));
        return event;
    }

    static AdminEvent convertAdminEvent(AdminEventEntity entity) {
        AdminEvent event = new AdminEvent();
        event.setId(entity.getId());
        event.setTime(entity.getTime());
        event.setRealmId(entity.getRealmId());
        // Always creates AuthDetails, even when every auth column is null; realmName stays unset
        // because no column holds it.
        AuthDetails auth = new AuthDetails();
        auth.setRealmId(entity.getAuthRealmId());
        auth.setClientId(entity.getAuthClientId());
        auth.setUserId(entity.getAuthUserId());
        auth.setIpAddress(entity.getAuthIpAddress());
        event.setAuthDetails(auth);
        event.setOperationType(entity.getOperationType() == null ? null : OperationType.valueOf(entity.getOperationType()));
        // Copied as text so that custom types survive the round trip.
        event.setResourceTypeAsString(entity.getResourceType());
        event.setResourcePath(entity.getResourcePath());
        event.setRepresentation(entity.getRepresentation());
        event.setError(entity.getError());
        event.setDetails(readDetails(entity.getDetailsJson()));
        return event;
    }

    private static String writeDetails(Map<String, String> details) {
        // Returning null for an empty map avoids storing an empty JSON object.
        if (details == null || details.isEmpty()) {
            return null;
        }
        try {
            return MAPPER.writeValueAsString(details);
        } catch (IOException e) {
            // A write failure throws and so stops the persist, unlike a read failure below.
            throw new IllegalStateException("Could not write event details", e);
        }
    }

    private static Map<String, String> readDetails(String json) {
        if (json == null) {
            return null;
        }
        try {
            return MAPPER.readValue(json, DETAILS_TYPE);
        } catch (IOException e) {
            // Unreadable JSON loses only the details: the event is still returned, with a null
            // map.
            logger.warnf("Could not read event details: %s", e.getMessage());
            return null;
        }
    }

    @Override
    public void close() {
    }
}
