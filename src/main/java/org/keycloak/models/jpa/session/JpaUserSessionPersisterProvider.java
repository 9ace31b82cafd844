/*
 * Stores user sessions and their client sessions in two JPA entities, one row per session id and
 * offline flag, and rebuilds the Infinispan session entities from them. The columns hold ids,
 * times and flags; every other field goes through userSessionData or clientSessionData into JSON
 * and comes back through read, toEntity and notes. Each update runs a bulk update and, if it
 * changed no row, calls the matching create method instead. Removals delete client rows before
 * user rows, and loading runs one query for the user sessions and one for their client sessions,
 * then joins them in memory.
 */
package org.keycloak.models.jpa.session;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.stream.Stream;

import jakarta.persistence.EntityManager;

import org.keycloak.connections.jpa.JpaConnectionProvider;
import org.keycloak.models.AuthenticatedClientSessionModel;
import org.keycloak.models.ClientModel;
import org.keycloak.models.KeycloakSession;
import org.keycloak.models.ModelException;
import org.keycloak.models.RealmModel;
import org.keycloak.models.UserSessionModel;
import org.keycloak.models.session.UserSessionPersisterProvider;
import org.keycloak.models.sessions.infinispan.entities.AuthenticatedClientSessionEntity;
import org.keycloak.models.sessions.infinispan.entities.UserSessionEntity;
import org.keycloak.util.JsonSerialization;

/**
 * The user sessions in the OFFLINE_USER_SESSION and OFFLINE_CLIENT_SESSION tables, the online ones with offline flag
 * "0" and the offline ones with "1". What the columns do not hold (login username, IP address, notes, state, ...)
 * is kept as JSON in DATA. Updates are written with bulk statements, so that two requests refreshing the same
 * session do not fail on its version.
 */
public class JpaUserSessionPersisterProvider implements UserSessionPersisterProvider {

    /** The storage provider and external id of a client stored in the realm. */
    public static final String LOCAL = "local";

    private final KeycloakSession session;
    /**
     * Taken from the session's JpaConnectionProvider in the constructor; every query and persist
     * in this class runs on it.
     */
    private final EntityManager em;

    public JpaUserSessionPersisterProvider(KeycloakSession session) {
        this.session = session;
        this.em = session.getProvider(JpaConnectionProvider.class).getEntityManager();
    }

    @Override
    public void createUserSession(UserSessionModel userSession, boolean offline) {
        // Insert path, also reached from updateUserSession when the update matched no row.
        PersistentUserSessionEntity entity = new PersistentUserSessionEntity();
        entity.setUserSessionId(userSession.getId());
        entity.setRealmId(userSession.getRealm().getId());
        entity.setUserId(userSession.getUser().getId());
        entity.setCreatedOn(userSession.getStarted());
        entity.setLastSessionRefresh(userSession.getLastSessionRefresh());
        entity.setBrokerSessionId(userSession.getBrokerSessionId());
        entity.setRememberMe(userSession.isRememberMe());
        // Every query here filters by session id together with this flag, so an online copy and an
        // offline copy of one session live side by side and are changed independently.
        entity.setOffline(flag(offline));
        // started is also kept in DATA next to CREATED_ON, and toEntity prefers the JSON copy.
        entity.setData(userSessionData(userSession));
        em.persist(entity);
        // flush sends the insert now, so a failing insert surfaces in this call. detach then drops
        // the entity from the persistence context, which leaves no managed copy for later bulk
        // updates, which bypass that context, to make stale.
        em.flush();
        em.detach(entity);
    }

    @Override
    public void updateUserSession(UserSessionModel userSession, boolean offline) {
        // Only LAST_SESSION_REFRESH and DATA change here; userId, brokerSessionId, rememberMe and
        // createdOn keep the values they were inserted with.
        int updated = em.createQuery("update PersistentUserSessionEntity s set s.lastSessionRefresh = :refresh,"
                + " s.data = :data where s.userSessionId = :id and s.offline = :offline")
                .setParameter("refresh", userSession.getLastSessionRefresh())
                .setParameter("data", userSessionData(userSession)).setParameter("id", userSession.getId())
                .setParameter("offline", flag(offline)).executeUpdate();
        // No row exists for this id and flag, so the session is inserted instead.
        if (updated == 0) {
            createUserSession(userSession, offline);
        }
    }

    @Override
    public void createClientSession(AuthenticatedClientSessionModel clientSession, boolean offline) {
        PersistentClientSessionEntity entity = new PersistentClientSessionEntity();
        entity.setUserSessionId(clientSession.getUserSession().getId());
        entity.setClientId(clientSession.getClient().getId());
        // Both columns get LOCAL; the client itself is identified by its internal id in clientId.
        entity.setClientStorageProvider(LOCAL);
        entity.setExternalClientId(LOCAL);
        entity.setTimestamp(clientSession.getTimestamp());
        entity.setOffline(flag(offline));
        entity.setData(clientSessionData(clientSession));
        em.persist(entity);
        em.flush();
        em.detach(entity);
    }

    @Override
    public void updateClientSession(AuthenticatedClientSessionModel clientSession, boolean offline) {
        // Matched by user session id, client id and flag; only the timestamp and data change.
        int updated = em.createQuery("update PersistentClientSessionEntity c set c.timestamp = :timestamp, c.data = :data"
                + " where c.userSessionId = :id and c.clientId = :client and c.offline = :offline")
                .setParameter("timestamp", clientSession.getTimestamp())
                .setParameter("data", clientSessionData(clientSession))
                .setParameter("id", clientSession.getUserSession().getId())
                .setParameter("client", clientSession.getClient().getId())
                .setParameter("offline", flag(offline)).executeUpdate();
        // Zero rows means this client session was not stored yet, so it is inserted instead.
        if (updated == 0) {
            createClientSession(clientSession, offline);
        }
    }

    @Override
    public void removeUserSession(String userSessionId, boolean offline) {
        // Client rows go first so that none is left pointing at a user session that is already
        // gone; both deletes touch only rows with the given flag.
        em.createQuery("delete from PersistentClientSessionEntity c where c.userSessionId = :id and c.offline = :offline")
                .setParameter("id", userSessionId).setParameter("offline", flag(offline)).executeUpdate();
        em.createQuery("delete from PersistentUserSessionEntity s where s.userSessionId = :id and s.offline = :offline")
                .setParameter("id", userSessionId).setParameter("offline", flag(offline)).executeUpdate();
    }

    @Override
    public void removeClientSession(String userSessionId, String clientUUID, boolean offline) {
        // Leaves the user session row in place, even when this was its last client session.
        em.createQuery("delete from PersistentClientSessionEntity c where c.userSessionId = :id and c.clientId = :client"
                + " and c.offline = :offline").setParameter("id", userSessionId).setParameter("client", clientUUID)
                .setParameter("offline", flag(offline)).executeUpdate();
    }

    @Override
    public void onRealmRemoved(RealmModel realm) {
        // Must run before the user session delete: its subquery finds the realm's client rows
        // through the user session rows and would match nothing once those are gone. Rows of both
        // flags are removed.
        em.createQuery("delete from PersistentClientSessionEntity c where c.userSessionId in"
                + " (select s.userSessionId from PersistentUserSessionEntity s where s.realmId = :realm)")
                .setParameter("realm", realm.getId()).executeUpdate();
        em.createQuery("delete from PersistentUserSessionEntity s where s.realmId = :realm")
                .setParameter("realm", realm.getId()).executeUpdate();
    }

    @Override
    public void onClientRemoved(RealmModel realm, ClientModel client) {
        // Matches on client id alone, so the online and offline sessions of that client are
        // deleted while their user sessions stay.
        em.createQuery("delete from PersistentClientSessionEntity c where c.clientId = :client")
                .setParameter("client", client.getId()).executeUpdate();
    }

    @Override
    public Stream<UserSessionEntity> loadUserSessionsStream(RealmModel realm, boolean offline) {
        // LinkedHashMap keeps the order in which the first query returns the sessions, and lets
        // each client row find its user session by id.
        Map<String, UserSessionEntity> sessions = new LinkedHashMap<>();
        em.createQuery("select s from PersistentUserSessionEntity s where s.realmId = :realm and s.offline = :offline",
                PersistentUserSessionEntity.class).setParameter("realm", realm.getId())
                .setParameter("offline", flag(offline)).getResultStream()
                .forEach(s -> sessions.put(s.getUserSessionId(), toEntity(s, offline)));
        // The subquery limits client rows to sessions of this realm and flag; a client row whose
        // user session is not in the map is skipped below.
        em.createQuery("select c from PersistentClientSessionEntity c where c.offline = :offline and c.userSessionId in"
                + " (select s.userSessionId from PersistentUserSessionEntity s where s.realmId = :realm"
                + " and s.offline = :offline)", PersistentClientSessionEntity.class)
                .setParameter("realm", realm.getId()).setParameter("offline", flag(offline)).getResultStream()
                .forEach(c -> {
                    UserSessionEntity userSession = sessions.get(c.getUserSessionId());
                    if (userSession != null) {
                        // Keyed by client id, so a second row for the same client would replace
                        // the first.
                        userSession.getAuthenticatedClientSessions().put(c.getClientId(), toEntity(c));
                    }
                });
        // Both queries have already been consumed, so the returned stream reads from memory, not
        // from the database.
        return sessions.values().stream();
    }

    @Override
    public void close() {
    }

    private static String flag(boolean offline) {
        return offline ? "1" : "0";
    }

    private static String userSessionData(UserSessionModel userSession) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("loginUsername", userSession.getLoginUsername());
        data.put("ipAddress", userSession.getIpAddress());
        data.put("authMethod", userSession.getAuthMethod());
        data.put("brokerUserId", userSession.getBrokerUserId());
        data.put("started", userSession.getStarted());
        // State is stored by name and toEntity reads it back with valueOf, so a renamed constant
        // makes older rows fail to load.
        data.put("state", userSession.getState() == null ? null : userSession.getState().name());
        data.put("notes", userSession.getNotes());
        return write(data);
    }

    private static String clientSessionData(AuthenticatedClientSessionModel clientSession) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("id", clientSession.getId());
        // The protocol is stored under the key authMethod, and toEntity reads it back from the
        // same key.
        data.put("authMethod", clientSession.getProtocol());
        data.put("redirectUri", clientSession.getRedirectUri());
        data.put("notes", clientSession.getNotes());
        return write(data);
    }

    private static UserSessionEntity toEntity(PersistentUserSessionEntity stored, boolean offline) {
        // read returns an empty map for null DATA; every JSON-based field then falls back: strings
        // to null, started to createdOn and state to LOGGED_IN.
        Map<String, Object> data = read(stored.getData());
        UserSessionEntity entity = new UserSessionEntity();
        entity.setId(stored.getUserSessionId());
        entity.setRealmId(stored.getRealmId());
        entity.setUser(stored.getUserId());
        entity.setBrokerSessionId(stored.getBrokerSessionId());
        entity.setRememberMe(stored.isRememberMe());
        entity.setLastSessionRefresh(stored.getLastSessionRefresh());
        entity.setOffline(offline);
        entity.setLoginUsername((String) data.get("loginUsername"));
        entity.setIpAddress((String) data.get("ipAddress"));
        entity.setAuthMethod((String) data.get("authMethod"));
        entity.setBrokerUserId((String) data.get("brokerUserId"));
        // Jackson reads a JSON integer back as Integer or Long depending on its size, hence the
        // Number check; for example, a stored 120 returns as Integer 120 and is used as is.
        entity.setStarted(data.get("started") instanceof Number ? ((Number) data.get("started")).intValue() : stored.getCreatedOn());
        entity.setState(data.get("state") == null ? UserSessionModel.State.LOGGED_IN
                : UserSessionModel.State.valueOf((String) data.get("state")));
        notes(data).forEach(entity.getNotes()::put);
        return entity;
    }

    private static AuthenticatedClientSessionEntity toEntity(PersistentClientSessionEntity stored) {
        Map<String, Object> data = read(stored.getData());
        // The client session id lives only in DATA, so a row without it yields a session with a
        // null id.
        AuthenticatedClientSessionEntity entity = new AuthenticatedClientSessionEntity((String) data.get("id"));
        entity.setClientId(stored.getClientId());
        entity.setTimestamp(stored.getTimestamp());
        entity.setProtocol((String) data.get("authMethod"));
        entity.setRedirectUri((String) data.get("redirectUri"));
        notes(data).forEach(entity.getNotes()::put);
        return entity;
    }

    @SuppressWarnings("unchecked")
    private static Map<String, String> notes(Map<String, Object> data) {
        Map<String, String> notes = new LinkedHashMap<>();
        // Non-map notes, missing notes and null values are dropped, and other values become text;
        // for example, {"a":1,"b":null} yields {a="1"}.
        if (data.get("notes") instanceof Map) {
            ((Map<String, Object>) data.get("notes")).forEach((k, v) -> {
                if (v != null) {
                    notes.put(k, v.toString());
                }
            });
        }
        return notes;
    }

    private static String write(Map<String, Object> data) {
        try {
            return JsonSerialization.writeValueAsString(data);
        } catch (IOException e) {
            // The checked IOException becomes the unchecked ModelException, so callers need no
            // throws clause.
            throw new ModelException("Failed to write the session data", e);
        }
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> read(String data) {
        try {
            // Map.of() is immutable; the callers here only read from it.
            return data == null ? Map.of() : JsonSerialization.readValue(data, Map.class);
        } catch (IOException e) {
            throw new ModelException("Failed to read the session data", e);
        }
    }
}
