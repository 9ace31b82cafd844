package org.keycloak.models;

import java.util.Map;
import java.util.stream.Stream;

import org.keycloak.provider.Provider;

/**
 * Stores and finds user sessions. A session idle longer than the realm's SSO Session Idle timeout, or older than its
 * SSO Session Max, is expired: it is no longer found and is removed.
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

    void onRealmRemoved(RealmModel realm);

    void onClientRemoved(RealmModel realm, ClientModel client);
}
