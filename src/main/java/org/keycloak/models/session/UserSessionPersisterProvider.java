package org.keycloak.models.session;

import java.util.stream.Stream;

import org.keycloak.models.AuthenticatedClientSessionModel;
import org.keycloak.models.ClientModel;
import org.keycloak.models.RealmModel;
import org.keycloak.models.UserSessionModel;
import org.keycloak.models.sessions.infinispan.entities.UserSessionEntity;
import org.keycloak.provider.Provider;

/**
 * Stores the online and offline user sessions, with their client sessions, in the database, so that they outlive
 * the server.
 */
public interface UserSessionPersisterProvider extends Provider {

    void createUserSession(UserSessionModel userSession, boolean offline);

    /**
     * Stores the last refresh, notes and state of the user session (creating it when it is not stored yet).
     */
    void updateUserSession(UserSessionModel userSession, boolean offline);

    void createClientSession(AuthenticatedClientSessionModel clientSession, boolean offline);

    /**
     * Stores the timestamp and notes of the client session (creating it when it is not stored yet).
     */
    void updateClientSession(AuthenticatedClientSessionModel clientSession, boolean offline);

    /**
     * Removes the user session and its client sessions.
     */
    void removeUserSession(String userSessionId, boolean offline);

    void removeClientSession(String userSessionId, String clientUUID, boolean offline);

    void onRealmRemoved(RealmModel realm);

    void onClientRemoved(RealmModel realm, ClientModel client);

    /**
     * The stored user sessions of the realm, with their client sessions.
     */
    Stream<UserSessionEntity> loadUserSessionsStream(RealmModel realm, boolean offline);
}
