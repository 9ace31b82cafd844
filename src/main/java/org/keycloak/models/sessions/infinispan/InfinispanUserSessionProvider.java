/*
 * Manages online and offline user sessions in two concurrent maps owned by the factory, and writes
 * each change through to the UserSessionPersisterProvider. Reads pass through find or
 * activeEntities, which first call load so a realm's stored sessions are read in once.
 * activeEntities also calls removeExpired, and find removes an expired hit, so expired sessions
 * are dropped from memory and the persister as a side effect of reading. Adapters wrap the map
 * entities directly, so their setters change shared state. Client sessions live inside their user
 * session's entity, keyed by client id.
 */
package org.keycloak.models.sessions.infinispan;

import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentMap;
import java.util.function.Predicate;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.keycloak.models.AuthenticatedClientSessionModel;
import org.keycloak.models.ClientModel;
import org.keycloak.models.KeycloakSession;
import org.keycloak.models.RealmModel;
import org.keycloak.models.UserModel;
import org.keycloak.models.UserSessionModel;
import org.keycloak.models.UserSessionProvider;
import org.keycloak.models.session.UserSessionPersisterProvider;
import org.keycloak.models.sessions.infinispan.entities.AuthenticatedClientSessionEntity;
import org.keycloak.models.sessions.infinispan.entities.UserSessionEntity;
import org.keycloak.models.utils.KeycloakModelUtils;

/**
 * The user sessions of this node, kept in memory by the factory for the life of the server in front of the database
 * (the user session persister): every change is written through to it, and the sessions of a realm are read from it
 * the first time the realm's sessions are asked for, so that they survive a restart.
 */
public class InfinispanUserSessionProvider implements UserSessionProvider {

    private final KeycloakSession session;
    private final ConcurrentMap<String, UserSessionEntity> sessions;
    private final ConcurrentMap<String, UserSessionEntity> offlineSessions;
    /**
     * Ids of realms already read from the persister; it is shared through the factory, so each
     * realm is loaded once per factory lifetime, not once per provider.
     */
    private final Set<String> loadedRealms;

    public InfinispanUserSessionProvider(KeycloakSession session, ConcurrentMap<String, UserSessionEntity> sessions,
            ConcurrentMap<String, UserSessionEntity> offlineSessions, Set<String> loadedRealms) {
        this.session = session;
        this.sessions = sessions;
        this.offlineSessions = offlineSessions;
        this.loadedRealms = loadedRealms;
    }

    @Override
    public UserSessionModel createUserSession(String id, RealmModel realm, UserModel user, String loginUsername,
            String ipAddress, String authMethod, boolean rememberMe, String brokerSessionId, String brokerUserId,
            UserSessionModel.SessionPersistenceState persistenceState) {
        UserSessionEntity entity = new UserSessionEntity();
        // A null id gets a newly generated one.
        entity.setId(id == null ? KeycloakModelUtils.generateId() : id);
        entity.setRealmId(realm.getId());
        entity.setUser(user.getId());
        entity.setLoginUsername(loginUsername);
        entity.setIpAddress(ipAddress);
        entity.setAuthMethod(authMethod);
        entity.setRememberMe(rememberMe);
        entity.setBrokerSessionId(brokerSessionId);
        entity.setBrokerUserId(brokerUserId);
        // Start and last refresh get the same second, so a new session has an idle age of zero.
        int now = currentTime();
        entity.setStarted(now);
        entity.setLastSessionRefresh(now);
        entity.setState(UserSessionModel.State.LOGGED_IN);
        UserSessionAdapter adapter = new UserSessionAdapter(session, realm, entity, persistenceState);
        // A transient session is neither put in the map nor persisted; it lives only in the
        // returned adapter, and getUserSession will not find it by id.
        if (persistenceState != UserSessionModel.SessionPersistenceState.TRANSIENT) {
            sessions.put(entity.getId(), entity);
            persister().createUserSession(adapter, false);
        }
        return adapter;
    }

    @Override
    public AuthenticatedClientSessionModel createClientSession(RealmModel realm, ClientModel client,
            UserSessionModel userSession) {
        // The entity id is a random UUID, but the user session stores it under the client id, so a
        // second call for the same client replaces the earlier client session.
        AuthenticatedClientSessionEntity entity = new AuthenticatedClientSessionEntity(UUID.randomUUID().toString());
        entity.setClientId(client.getId());
        entity.setTimestamp(currentTime());
        return addClientSession((UserSessionAdapter) userSession, client, entity);
    }

    private AuthenticatedClientSessionModel addClientSession(UserSessionAdapter userSession, ClientModel client,
            AuthenticatedClientSessionEntity entity) {
        userSession.getEntity().getAuthenticatedClientSessions().put(client.getId(), entity);
        AuthenticatedClientSessionAdapter clientSession = new AuthenticatedClientSessionAdapter(userSession, client, entity);
        // Null for a transient user session, whose client sessions then stay in memory only.
        UserSessionPersisterProvider persister = userSession.persister();
        if (persister != null) {
            // The offline flag picks the online or offline store in the persister.
            persister.updateClientSession(clientSession, userSession.isOffline());
        }
        return clientSession;
    }

    @Override
    public UserSessionModel getUserSession(RealmModel realm, String id) {
        return find(realm, id, false);
    }

    private UserSessionModel find(RealmModel realm, String id, boolean offline) {
        load(realm);
        // A null id returns null without a map lookup.
        UserSessionEntity entity = id == null ? null : map(offline).get(id);
        // An id found under another realm is reported as absent.
        if (entity == null || !entity.getRealmId().equals(realm.getId())) {
            return null;
        }
        // An expired session is removed from memory and the persister and treated as missing.
        if (isExpired(realm, entity)) {
            remove(id, offline);
            return null;
        }
        return adapter(realm, entity);
    }

    @Override
    public Stream<UserSessionModel> getUserSessionsStream(RealmModel realm, UserModel user) {
        // activeEntities first runs removeExpired for the realm over both maps, so each of these
        // queries scans every session.
        return activeEntities(realm, false).filter(e -> e.getUser().equals(user.getId())).map(e -> adapter(realm, e));
    }

    @Override
    public UserSessionModel getUserSessionByBrokerSessionId(RealmModel realm, String brokerSessionId) {
        // Returns the first match in map iteration order; if several sessions share a broker
        // session id, which one comes back is not fixed.
        return activeEntities(realm, false).filter(e -> brokerSessionId.equals(e.getBrokerSessionId())).findFirst()
                .map(e -> adapter(realm, e)).orElse(null);
    }

    @Override
    public Stream<UserSessionModel> getUserSessionsStream(RealmModel realm, ClientModel client) {
        return activeEntities(realm, false).filter(e -> e.getAuthenticatedClientSessions().containsKey(client.getId()))
                .map(e -> adapter(realm, e));
    }

    @Override
    public long getActiveUserSessions(RealmModel realm, ClientModel client) {
        // Counts the realm's online sessions that hold a client session for this client.
        return getUserSessionsStream(realm, client).count();
    }

    @Override
    public Map<String, Long> getActiveClientSessionStats(RealmModel realm, boolean offline) {
        // Counts client sessions per client id; e.g. one session with clients A and B plus one
        // with only A gives {A=2, B=1}.
        return activeEntities(realm, offline).flatMap(e -> e.getAuthenticatedClientSessions().keySet().stream())
                .collect(Collectors.groupingBy(clientId -> clientId, Collectors.counting()));
    }

    /**
     * Removes the session, the offline one when it is offline.
     */
    @Override
    public void removeUserSession(RealmModel realm, UserSessionModel session) {
        // Does not load the realm first; the persister call in remove runs even when the session
        // is not in memory.
        remove(session.getId(), session.isOffline());
    }

    /**
     * Removes the online and offline sessions of the user (whose account goes away).
     */
    @Override
    public void removeUserSessions(RealmModel realm, UserModel user) {
        load(realm);
        // Runs once over the online map and once over the offline map.
        for (boolean offline : new boolean[] { false, true }) {
            removeIf(offline, e -> e.getRealmId().equals(realm.getId()) && e.getUser().equals(user.getId()));
        }
    }

    @Override
    public void removeUserSessions(RealmModel realm) {
        load(realm);
        // Only the online map is cleared here; the realm's offline sessions remain.
        removeIf(false, e -> e.getRealmId().equals(realm.getId()));
    }

    @Override
    public void removeExpired(RealmModel realm) {
        load(realm);
        for (boolean offline : new boolean[] { false, true }) {
            // Each map is checked with isExpired, which picks offline or online limits from the
            // entity's own flag.
            removeIf(offline, e -> e.getRealmId().equals(realm.getId()) && isExpired(realm, e));
        }
    }

    @Override
    public UserSessionModel createOfflineUserSession(UserSessionModel userSession) {
        // The offline copy keeps the online session's id, so both maps can hold an entry with that
        // id; the offline flag decides which map a call uses.
        UserSessionEntity entity = new UserSessionEntity();
        entity.setId(userSession.getId());
        entity.setRealmId(userSession.getRealm().getId());
        entity.setUser(userSession.getUser().getId());
        entity.setLoginUsername(userSession.getLoginUsername());
        entity.setIpAddress(userSession.getIpAddress());
        entity.setAuthMethod(userSession.getAuthMethod());
        entity.setRememberMe(userSession.isRememberMe());
        entity.setBrokerSessionId(userSession.getBrokerSessionId());
        entity.setBrokerUserId(userSession.getBrokerUserId());
        // Start and refresh restart at now, so the offline idle and max limits count from the
        // copy's creation, not from the original login.
        int now = currentTime();
        entity.setStarted(now);
        entity.setLastSessionRefresh(now);
        entity.setState(UserSessionModel.State.LOGGED_IN);
        entity.setOffline(true);
        // Notes are copied once; later note changes on the online session do not reach the offline
        // copy, and no client sessions are copied here.
        entity.getNotes().putAll(userSession.getNotes());
        offlineSessions.put(entity.getId(), entity);
        UserSessionAdapter adapter = adapter(userSession.getRealm(), entity);
        persister().createUserSession(adapter, true);
        return adapter;
    }

    @Override
    public UserSessionModel getOfflineUserSession(RealmModel realm, String userSessionId) {
        return find(realm, userSessionId, true);
    }

    @Override
    public AuthenticatedClientSessionModel createOfflineClientSession(AuthenticatedClientSessionModel clientSession,
            UserSessionModel offlineUserSession) {
        // Gets a fresh id and timestamp, while the client, protocol, redirect URI and notes come
        // from the online client session.
        AuthenticatedClientSessionEntity entity = new AuthenticatedClientSessionEntity(UUID.randomUUID().toString());
        entity.setClientId(clientSession.getClient().getId());
        entity.setTimestamp(currentTime());
        entity.setProtocol(clientSession.getProtocol());
        entity.setRedirectUri(clientSession.getRedirectUri());
        entity.getNotes().putAll(clientSession.getNotes());
        return addClientSession((UserSessionAdapter) offlineUserSession, clientSession.getClient(), entity);
    }

    @Override
    public Stream<UserSessionModel> getOfflineUserSessionsStream(RealmModel realm, UserModel user) {
        return activeEntities(realm, true).filter(e -> e.getUser().equals(user.getId())).map(e -> adapter(realm, e));
    }

    @Override
    public Stream<UserSessionModel> getOfflineUserSessionsStream(RealmModel realm, ClientModel client,
            Integer firstResult, Integer maxResults) {
        Stream<UserSessionEntity> entities = activeEntities(realm, true)
                .filter(e -> e.getAuthenticatedClientSessions().containsKey(client.getId()))
                .sorted(Comparator.comparingInt(UserSessionEntity::getStarted).thenComparing(UserSessionEntity::getId));
        // A null or non-positive firstResult skips nothing; a null or negative maxResults means no
        // limit, while 0 yields an empty stream.
        if (firstResult != null && firstResult > 0) {
            entities = entities.skip(firstResult);
        }
        if (maxResults != null && maxResults >= 0) {
            entities = entities.limit(maxResults);
        }
        return entities.map(e -> adapter(realm, e));
    }

    @Override
    public long getOfflineSessionsCount(RealmModel realm, ClientModel client) {
        return getOfflineUserSessionsStream(realm, client, null, null).count();
    }

    @Override
    public void removeOfflineUserSession(RealmModel realm, UserSessionModel userSession) {
        remove(userSession.getId(), true);
    }

    @Override
    public void onRealmRemoved(RealmModel realm) {
        // Entries are dropped from memory directly, without per-session persister calls, and the
        // persister then clears the realm in one call.
        sessions.values().removeIf(e -> e.getRealmId().equals(realm.getId()));
        offlineSessions.values().removeIf(e -> e.getRealmId().equals(realm.getId()));
        persister().onRealmRemoved(realm);
    }

    @Override
    public void onClientRemoved(RealmModel realm, ClientModel client) {
        // Removes the client's session from each of the realm's user sessions in both maps; user
        // sessions left with no client sessions are kept.
        Stream.concat(sessions.values().stream(), offlineSessions.values().stream())
                .filter(e -> e.getRealmId().equals(realm.getId()))
                .forEach(e -> e.getAuthenticatedClientSessions().remove(client.getId()));
        persister().onClientRemoved(realm, client);
    }

    @Override
    public void close() {
    }

    private ConcurrentMap<String, UserSessionEntity> map(boolean offline) {
        return offline ? offlineSessions : sessions;
    }

    private UserSessionPersisterProvider persister() {
        // Looked up from the Keycloak session on every call, not cached.
        return session.getProvider(UserSessionPersisterProvider.class);
    }

    // the sessions of the realm stored in the database, read once per realm after the server started
    private void load(RealmModel realm) {
        if (loadedRealms.contains(realm.getId())) {
            return;
        }
        // putIfAbsent keeps any session already in memory over its stored copy.
        persister().loadUserSessionsStream(realm, false).forEach(e -> sessions.putIfAbsent(e.getId(), e));
        persister().loadUserSessionsStream(realm, true).forEach(e -> offlineSessions.putIfAbsent(e.getId(), e));
        // The realm is marked only after both reads finish, so if a read throws, the next call
        // tries again.
        loadedRealms.add(realm.getId());
    }

    private void remove(String id, boolean offline) {
        map(offline).remove(id);
        // The persister is told to remove the id even when the map had no entry for it.
        persister().removeUserSession(id, offline);
    }

    private void removeIf(boolean offline, Predicate<UserSessionEntity> filter) {
        // Ids are gathered into a list before any removal, so each one then goes through remove
        // and reaches the persister.
        List<String> removed = map(offline).values().stream().filter(filter).map(UserSessionEntity::getId).toList();
        removed.forEach(id -> remove(id, offline));
    }

    private Stream<UserSessionEntity> activeEntities(RealmModel realm, boolean offline) {
        removeExpired(realm);
        return map(offline).values().stream().filter(e -> e.getRealmId().equals(realm.getId()));
    }

    private UserSessionAdapter adapter(RealmModel realm, UserSessionEntity entity) {
        // Sessions read back from the maps are always wrapped as persistent, so their changes are
        // written through.
        return new UserSessionAdapter(session, realm, entity, UserSessionModel.SessionPersistenceState.PERSISTENT);
    }

    /**
     * Expired when idle longer than SSO Session Idle or older than SSO Session Max (a zero or negative setting is no
     * limit); an offline session by Offline Session Idle and, when enabled, Offline Session Max.
     */
    static boolean isExpired(RealmModel realm, UserSessionEntity entity) {
        // Comparisons are strict; e.g. with an idle limit of 1800 and a last refresh at 1000, the
        // session is still valid at 2800 and expired at 2801.
        int now = currentTime();
        int idle = entity.isOffline() ? realm.getOfflineSessionIdleTimeout() : realm.getSsoSessionIdleTimeout();
        int max = !entity.isOffline() ? realm.getSsoSessionMaxLifespan()
                : realm.isOfflineSessionMaxLifespanEnabled() ? realm.getOfflineSessionMaxLifespan() : 0;
        return (idle > 0 && entity.getLastSessionRefresh() + idle < now) || (max > 0 && entity.getStarted() + max < now);
    }

    static int currentTime() {
        // Whole seconds since the epoch, the unit used by every timestamp in these entities.
        return (int) (System.currentTimeMillis() / 1000);
    }
}
