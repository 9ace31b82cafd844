package org.keycloak.models;

import java.util.Collection;
import java.util.Map;

/**
 * A user's single sign-on session in a realm, with the sessions of the clients the user logged in to through it.
 */
public interface UserSessionModel {

    String AUTH_TIME = "AUTH_TIME";

    enum State {
        LOGGED_IN,
        LOGGING_OUT,
        LOGGED_OUT,
        LOGGED_OUT_UNCONFIRMED
    }

    /**
     * Whether the session is stored (and found again by later requests) or lives for the current request only, as
     * the session of a client credentials grant.
     */
    enum SessionPersistenceState {
        PERSISTENT,
        TRANSIENT
    }

    String getId();

    RealmModel getRealm();

    UserModel getUser();

    String getLoginUsername();

    String getIpAddress();

    String getAuthMethod();

    boolean isRememberMe();

    String getBrokerSessionId();

    String getBrokerUserId();

    /**
     * When the session started, in seconds since the epoch.
     */
    int getStarted();

    int getLastSessionRefresh();

    void setLastSessionRefresh(int seconds);

    boolean isOffline();

    SessionPersistenceState getPersistenceState();

    Map<String, AuthenticatedClientSessionModel> getAuthenticatedClientSessions();

    default AuthenticatedClientSessionModel getAuthenticatedClientSessionByClient(String clientUUID) {
        return getAuthenticatedClientSessions().get(clientUUID);
    }

    void removeAuthenticatedClientSessions(Collection<String> removedClientUUIDS);

    String getNote(String name);

    void setNote(String name, String value);

    void removeNote(String name);

    Map<String, String> getNotes();

    State getState();

    void setState(State state);
}
