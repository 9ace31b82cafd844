/*
 * Runs the JPA event store through a session factory built once for the class on the two event
 * entities, and checks that what is written comes back. Each test writes in one
 * runJobInTransaction and asserts in a second one, so the reads see only what the first
 * transaction left in the database. User events are read back through realm, type, user,
 * time-window, paging and order filters. EventBuilder writes are checked against the realm's
 * events settings, and admin events are queried by path, operation and resource type before
 * expired and admin events are cleared. All tests share the static factory and its database, so
 * each test uses its own realm.
 */
package org.keycloak.events.jpa;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Stream;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.keycloak.events.Event;
import org.keycloak.events.EventBuilder;
import org.keycloak.events.EventListenerSpi;
import org.keycloak.events.EventStoreProvider;
import org.keycloak.events.EventStoreSpi;
import org.keycloak.events.EventType;
import org.keycloak.events.admin.AdminEvent;
import org.keycloak.events.admin.AuthDetails;
import org.keycloak.events.admin.OperationType;
import org.keycloak.events.admin.ResourceType;
import org.keycloak.events.log.JBossLoggingEventListenerProviderFactory;
import org.keycloak.models.KeycloakSessionFactory;
import org.keycloak.models.RealmModel;
import org.keycloak.models.utils.KeycloakModelUtils;
import org.keycloak.testsupport.ModelSessionFactory;

/**
 * The JPA event store as the session factory joins it, on H2 with the changelog.
 */
class EventStoreTest {

    /**
     * Holds the configured providers and owns the database; stop() closes it after the last test.
     */
    private static ModelSessionFactory stores;
    /**
     * Returned by stores.start. Every transaction in the tests is opened on it.
     */
    private static KeycloakSessionFactory factory;

    @BeforeAll
    static void start() throws Exception {
        // Registers the jpa store under EventStoreSpi and jboss-logging under EventListenerSpi;
        // the builder test names jboss-logging as its realm's listener.
        stores = new ModelSessionFactory("event-store-test")
                .with(new EventStoreSpi(), Map.of("jpa", JpaEventStoreProviderFactory.class))
                .with(new EventListenerSpi(), Map.of("jboss-logging", JBossLoggingEventListenerProviderFactory.class));
        // Passes no config and only the two event entity classes, so only their tables are mapped.
        factory = stores.start(Map.of(), EventEntity.class, AdminEventEntity.class);
    }

    @AfterAll
    static void stop() {
        stores.close();
    }

    @Test
    void storedEventsComeBackByTypeUserAndTime() {
        // Writes five events at times 1000 to 5000. Four are in realm r1, and the one at 5000 is
        // in r2, a realm id that no realm is created for.
        KeycloakModelUtils.runJobInTransaction(factory, session -> {
            session.realms().createRealm("r1", "events-r1");
            EventStoreProvider store = session.getProvider(EventStoreProvider.class);
            store.onEvent(event("r1", EventType.LOGIN, "alice", 1000));
            Event failed = event("r1", EventType.LOGIN_ERROR, "alice", 2000);
            // The error and details are set so the read can check that both round-trip through the
            // entity.
            failed.setError("invalid_user_credentials");
            failed.setDetails(Map.of("username", "alice", "auth_method", "openid-connect"));
            store.onEvent(failed);
            store.onEvent(event("r1", EventType.LOGIN, "bob", 3000));
            store.onEvent(event("r1", EventType.LOGOUT, "alice", 4000));
            store.onEvent(event("r2", EventType.LOGIN, "alice", 5000));
        });
        KeycloakModelUtils.runJobInTransaction(factory, session -> {
            EventStoreProvider store = session.getProvider(EventStoreProvider.class);
            // With no order given, results come newest first: the r1 LOGINs are at 1000 (alice)
            // and 3000 (bob), giving [3000, 1000], and r2's LOGIN at 5000 is filtered out.
            assertEquals(List.of(3000L, 1000L), times(store.createQuery().realm("r1").type(EventType.LOGIN).getResultStream()));
            // Alice's r1 events are at 1000, 2000 and 4000, in descending order.
            assertEquals(List.of(4000L, 2000L, 1000L), times(store.createQuery().realm("r1").user("alice").getResultStream()));
            // Both date bounds are inclusive: 2000 and 3000 are kept, and orderByAscTime turns the
            // default order around.
            assertEquals(List.of(2000L, 3000L),
                    times(store.createQuery().realm("r1").fromDate(2000).toDate(3000).orderByAscTime().getResultStream()));
            // maxResults keeps the two newest r1 events, 4000 and 3000.
            assertEquals(List.of(4000L, 3000L), times(store.createQuery().realm("r1").maxResults(2).getResultStream()));
            // Without a realm filter the user filter spans realms: alice's 4000 in r1 is below
            // 4500, which leaves r2's 5000.
            assertEquals(List.of(5000L), times(store.createQuery().user("alice").fromDate(4500).getResultStream()));
            // firstResult skips the newest (4000) and maxResults then keeps one, 3000.
            assertEquals(List.of(3000L), times(store.createQuery().realm("r1").firstResult(1).maxResults(1).getResultStream()));

            // The event at 2000 is the only LOGIN_ERROR in r1.
            Event failed = store.createQuery().realm("r1").type(EventType.LOGIN_ERROR).getResultStream().findFirst().orElseThrow();
            assertEquals("invalid_user_credentials", failed.getError());
            assertEquals(Map.of("username", "alice", "auth_method", "openid-connect"), failed.getDetails());

            // Drops r1 events older than 3000, that is 1000 and 2000. The event exactly at 3000 is
            // kept, as the next assertion shows.
            store.clear(session.realms().getRealm("r1"), 3000);
            assertEquals(List.of(4000L, 3000L), times(store.createQuery().realm("r1").getResultStream()));
        });
    }

    @Test
    void builderSavesOnlyWhatTheRealmEnables() {
        KeycloakModelUtils.runJobInTransaction(factory, session -> {
            RealmModel realm = session.realms().createRealm("builder");
            realm.setEventsListeners(Set.of("jboss-logging"));
            // Events are not enabled on the realm yet, so this LOGIN for u1 is absent from the
            // list read back below.
            new EventBuilder(realm, session).event(EventType.LOGIN).user("u1").success();

            realm.setEventsEnabled(true);
            new EventBuilder(realm, session).event(EventType.LOGIN).user("u2").client("account").detail("username", "u2").success();
            // REFRESH_TOKEN is missing from the expected list, so with the realm's enabled types
            // as they stand here this success is not stored.
            new EventBuilder(realm, session).event(EventType.REFRESH_TOKEN).user("u2").success();
            // error() on a LOGIN is read back as LOGIN_ERROR, carrying the error string.
            new EventBuilder(realm, session).event(EventType.LOGIN).user("u3").error("user_not_found");

            // From here only LOGOUT is stored: u4's LOGIN is dropped and its LOGOUT kept.
            realm.setEnabledEventTypes(Set.of("LOGOUT"));
            new EventBuilder(realm, session).event(EventType.LOGIN).user("u4").success();
            new EventBuilder(realm, session).event(EventType.LOGOUT).user("u4").success();
        });
        KeycloakModelUtils.runJobInTransaction(factory, session -> {
            RealmModel realm = session.realms().getRealmByName("builder");
            // Ascending time makes the list follow the order in which the events were written.
            List<Event> events = session.getProvider(EventStoreProvider.class).createQuery().realm(realm.getId()).orderByAscTime()
                    .getResultStream().toList();
            assertEquals(List.of("LOGIN u2", "LOGIN_ERROR u3", "LOGOUT u4"),
                    events.stream().map(e -> e.getType() + " " + e.getUserId()).toList());
            assertEquals("account", events.get(0).getClientId());
            assertEquals("user_not_found", events.get(1).getError());
        });
    }

    @Test
    void adminEventsByPathAndOperationAndExpiredEventsCleared() {
        // Captured once so that every admin and user event time is relative to the same instant.
        long now = System.currentTimeMillis();
        KeycloakModelUtils.runJobInTransaction(factory, session -> {
            RealmModel realm = session.realms().createRealm("admin-events");
            // The 'old' login at now-120000 is removed by clearExpiredEvents and 'new' at now-1000
            // stays, which is consistent with sixty seconds.
            realm.setEventsExpiration(60);
            EventStoreProvider store = session.getProvider(EventStoreProvider.class);
            // The boolean decides whether the representation is stored: the DELETE sent with false
            // comes back with a null representation.
            store.onEvent(adminEvent(realm, OperationType.CREATE, ResourceType.USER, "users/1", now - 10), true);
            store.onEvent(adminEvent(realm, OperationType.DELETE, ResourceType.USER, "users/1", now - 5), false);
            store.onEvent(adminEvent(realm, OperationType.CREATE, ResourceType.CLIENT, "clients/7", now), true);
            store.onEvent(event(realm.getId(), EventType.LOGIN, "old", now - 120_000));
            store.onEvent(event(realm.getId(), EventType.LOGIN, "new", now - 1000));
        });
        KeycloakModelUtils.runJobInTransaction(factory, session -> {
            RealmModel realm = session.realms().getRealmByName("admin-events");
            EventStoreProvider store = session.getProvider(EventStoreProvider.class);
            List<AdminEvent> users = store.createAdminQuery().realm(realm.getId()).resourcePath("users/*").getResultStream().toList();
            assertEquals(List.of(OperationType.DELETE, OperationType.CREATE), users.stream().map(AdminEvent::getOperationType).toList());
            assertNull(users.get(0).getRepresentation());
            assertEquals("{\"id\":\"users/1\"}", users.get(1).getRepresentation());
            assertEquals("admin-cli", users.get(1).getAuthDetails().getClientId());
            // Operation and resource type combine, so only the clients/7 CREATE matches.
            assertEquals(List.of(ResourceType.CLIENT), store.createAdminQuery().realm(realm.getId()).operation(OperationType.CREATE)
                    .resourceType(ResourceType.CLIENT).getResultStream().map(AdminEvent::getResourceType).toList());

            // Applies each realm's expiration, so only 'new' is left among this realm's user
            // events.
            store.clearExpiredEvents();
            assertEquals(List.of("new"), store.createQuery().realm(realm.getId()).getResultStream().map(Event::getUserId).toList());
            // Removes every admin event of the realm, leaving a count of zero.
            store.clearAdmin(realm);
            assertEquals(0, store.createAdminQuery().realm(realm.getId()).getResultStream().count());
        });
    }

    /**
     * Builds a bare user event with a fixed IP and no error, details or client, which callers add
     * when they need them.
     */
    private static Event event(String realmId, EventType type, String userId, long time) {
        Event event = new Event();
        event.setRealmId(realmId);
        event.setType(type);
        event.setUserId(userId);
        event.setTime(time);
        event.setIpAddress("127.0.0.1");
        return event;
    }

    /**
     * The representation is a small JSON object holding the path, so reads can tell the events
     * apart by it. The auth details name the admin-cli client.
     */
    private static AdminEvent adminEvent(RealmModel realm, OperationType operation, ResourceType type, String path, long time) {
        AdminEvent event = new AdminEvent();
        event.setRealmId(realm.getId());
        event.setTime(time);
        event.setOperationType(operation);
        event.setResourceType(type);
        event.setResourcePath(path);
        event.setRepresentation("{\"id\":\"" + path + "\"}");
        AuthDetails auth = new AuthDetails();
        auth.setRealmId(realm.getId());
        auth.setClientId("admin-cli");
        auth.setUserId("admin");
        auth.setIpAddress("127.0.0.1");
        event.setAuthDetails(auth);
        return event;
    }

    /**
     * Keeps the stream's order, so the assertions check ordering as well as membership.
     */
    private static List<Long> times(Stream<Event> events) {
        return events.map(Event::getTime).toList();
    }
}
