package org.keycloak.models.sessions.infinispan;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentMap;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.keycloak.models.AuthenticatedClientSessionModel;
import org.keycloak.models.ClientModel;
import org.keycloak.models.KeycloakSession;
import org.keycloak.models.RealmModel;
import org.keycloak.models.UserModel;
import org.keycloak.models.UserSessionModel;
import org.keycloak.models.UserSessionProvider;
import org.keycloak.models.sessions.infinispan.entities.AuthenticatedClientSessionEntity;
import org.keycloak.models.sessions.infinispan.entities.UserSessionEntity;
import org.keycloak.models.utils.KeycloakModelUtils;

/**
 * The user sessions of this node, kept in memory by the factory for the life of the server.
 */
public class InfinispanUserSessionProvider implements UserSessionProvider {

    private final KeycloakSession session;
    private final ConcurrentMap<String, UserSessionEntity> sessions;

    public InfinispanUserSessionProvider(KeycloakSession session, ConcurrentMap<String, UserSessionEntity> sessions) {
        this.session = session;
        this.sessions = sessions;
    }

    @Override
    public UserSessionModel createUserSession(String id, RealmModel realm, UserModel user, String loginUsername,
            String ipAddress, String authMethod, boolean rememberMe, String brokerSessionId, String brokerUserId,
            UserSessionModel.SessionPersistenceState persistenceState) {
        UserSessionEntity entity = new UserSessionEntity();
        entity.setId(id == null ? KeycloakModelUtils.generateId() : id);
        entity.setRealmId(realm.getId());
        entity.setUser(user.getId());
        entity.setLoginUsername(loginUsername);
        entity.setIpAddress(ipAddress);
        entity.setAuthMethod(authMethod);
        entity.setRememberMe(rememberMe);
        entity.setBrokerSessionId(brokerSessionId);
        entity.setBrokerUserId(brokerUserId);
        int now = currentTime();
        entity.setStarted(now);
        entity.setLastSessionRefresh(now);
        entity.setState(UserSessionModel.State.LOGGED_IN);
        if (persistenceState != UserSessionModel.SessionPersistenceState.TRANSIENT) {
            sessions.put(entity.getId(), entity);
        }
        return new UserSessionAdapter(session, realm, entity, persistenceState);
    }

    @Override
    public AuthenticatedClientSessionModel createClientSession(RealmModel realm, ClientModel client,
            UserSessionModel userSession) {
        UserSessionAdapter adapter = (UserSessionAdapter) userSession;
        AuthenticatedClientSessionEntity entity = new AuthenticatedClientSessionEntity(UUID.randomUUID().toString());
        entity.setClientId(client.getId());
        entity.setTimestamp(currentTime());
        adapter.getEntity().getAuthenticatedClientSessions().put(client.getId(), entity);
        return new AuthenticatedClientSessionAdapter(adapter, client, entity);
    }

    @Override
    public UserSessionModel getUserSession(RealmModel realm, String id) {
        UserSessionEntity entity = id == null ? null : sessions.get(id);
        if (entity == null || !entity.getRealmId().equals(realm.getId())) {
            return null;
        }
        if (isExpired(realm, entity)) {
            sessions.remove(id);
            return null;
        }
        return adapter(realm, entity);
    }

    @Override
    public Stream<UserSessionModel> getUserSessionsStream(RealmModel realm, UserModel user) {
        return activeEntities(realm).filter(e -> e.getUser().equals(user.getId())).map(e -> adapter(realm, e));
    }

    @Override
    public UserSessionModel getUserSessionByBrokerSessionId(RealmModel realm, String brokerSessionId) {
        return activeEntities(realm).filter(e -> brokerSessionId.equals(e.getBrokerSessionId())).findFirst()
                .map(e -> adapter(realm, e)).orElse(null);
    }

    @Override
    public Stream<UserSessionModel> getUserSessionsStream(RealmModel realm, ClientModel client) {
        return activeEntities(realm).filter(e -> e.getAuthenticatedClientSessions().containsKey(client.getId()))
                .map(e -> adapter(realm, e));
    }

    @Override
    public long getActiveUserSessions(RealmModel realm, ClientModel client) {
        return getUserSessionsStream(realm, client).count();
    }

    @Override
    public Map<String, Long> getActiveClientSessionStats(RealmModel realm, boolean offline) {
        if (offline) {
            return Map.of();
        }
        return activeEntities(realm).flatMap(e -> e.getAuthenticatedClientSessions().keySet().stream())
                .collect(Collectors.groupingBy(clientId -> clientId, Collectors.counting()));
    }

    @Override
    public void removeUserSession(RealmModel realm, UserSessionModel session) {
        sessions.remove(session.getId());
    }

    @Override
    public void removeUserSessions(RealmModel realm, UserModel user) {
        sessions.values().removeIf(e -> e.getRealmId().equals(realm.getId()) && e.getUser().equals(user.getId()));
    }

    @Override
    public void removeUserSessions(RealmModel realm) {
        sessions.values().removeIf(e -> e.getRealmId().equals(realm.getId()));
    }

    @Override
    public void removeExpired(RealmModel realm) {
        sessions.values().removeIf(e -> e.getRealmId().equals(realm.getId()) && isExpired(realm, e));
    }

    @Override
    public void onRealmRemoved(RealmModel realm) {
        removeUserSessions(realm);
    }

    @Override
    public void onClientRemoved(RealmModel realm, ClientModel client) {
        sessions.values().stream().filter(e -> e.getRealmId().equals(realm.getId()))
                .forEach(e -> e.getAuthenticatedClientSessions().remove(client.getId()));
    }

    @Override
    public void close() {
    }

    private Stream<UserSessionEntity> activeEntities(RealmModel realm) {
        removeExpired(realm);
        return sessions.values().stream().filter(e -> e.getRealmId().equals(realm.getId()));
    }

    private UserSessionModel adapter(RealmModel realm, UserSessionEntity entity) {
        return new UserSessionAdapter(session, realm, entity, UserSessionModel.SessionPersistenceState.PERSISTENT);
    }

    /**
     * Expired when idle longer than SSO Session Idle or older than SSO Session Max (a zero or negative setting is no
     * limit).
     */
    static boolean isExpired(RealmModel realm, UserSessionEntity entity) {
        int now = currentTime();
        int idle = realm.getSsoSessionIdleTimeout();
        int max = realm.getSsoSessionMaxLifespan();
        return (idle > 0 && entity.getLastSessionRefresh() + idle < now) || (max > 0 && entity.getStarted() + max < now);
    }

    static int currentTime() {
        return (int) (System.currentTimeMillis() / 1000);
    }
}
