package org.keycloak.models;

import java.util.Map;
import java.util.stream.Stream;

import org.keycloak.provider.Provider;

/**
 * Stores and finds user sessions. A session idle longer than the realm's SSO Session Idle timeout, or older than its
 * SSO Session Max, is expired: it is no longer found and is removed. Offline sessions (those of offline tokens) are
 * kept apart, under the id of the online session they were made from, and expire by the realm's Offline Session
 * Idle and, when enabled, Offline Session Max.
 */
public interface UserSessionProvider extends Provider {

    UserSessionModel createUserSession(String id, RealmModel realm, UserModel user, String loginUsername, String ipAddress,
            String authMethod, boolean rememberMe, String brokerSessionId, String brokerUserId,
            UserSessionModel.SessionPersistenceState persistenceState);

    AuthenticatedClientSessionModel createClientSession(RealmModel realm, ClientModel client, UserSessionModel userSession);

    UserSessionModel getUserSession(RealmModel realm, String id);

    Stream<UserSessionModel> getUserSessionsStream(RealmModel realm, UserModel user);

    Stream<UserSessionModel> getUserSessionsStream(RealmModel realm, ClientModel client);

    /**
     * The user session of a login through an identity provider, by the provider's session ({alias}.{session id}).
     */
    UserSessionModel getUserSessionByBrokerSessionId(RealmModel realm, String brokerSessionId);

    long getActiveUserSessions(RealmModel realm, ClientModel client);

    /**
     * The number of active sessions of each client of the realm, by client id (the internal one).
     */
    Map<String, Long> getActiveClientSessionStats(RealmModel realm, boolean offline);

    void removeUserSession(RealmModel realm, UserSessionModel session);

    void removeUserSessions(RealmModel realm, UserModel user);

    void removeUserSessions(RealmModel realm);

    void removeExpired(RealmModel realm);

    /**
     * The offline copy of the online user session, without its client sessions.
     */
    UserSessionModel createOfflineUserSession(UserSessionModel userSession);

    UserSessionModel getOfflineUserSession(RealmModel realm, String userSessionId);

    /**
     * The offline copy of the client session, in the offline user session.
     */
    AuthenticatedClientSessionModel createOfflineClientSession(AuthenticatedClientSessionModel clientSession,
            UserSessionModel offlineUserSession);

    Stream<UserSessionModel> getOfflineUserSessionsStream(RealmModel realm, UserModel user);

    Stream<UserSessionModel> getOfflineUserSessionsStream(RealmModel realm, ClientModel client, Integer firstResult,
            Integer maxResults);

    long getOfflineSessionsCount(RealmModel realm, ClientModel client);

    void removeOfflineUserSession(RealmModel realm, UserSessionModel userSession);

    void onRealmRemoved(RealmModel realm);

    void onClientRemoved(RealmModel realm, ClientModel client);
}
