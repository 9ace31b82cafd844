package org.keycloak.sessions;

import java.util.Map;

import org.keycloak.models.ClientModel;
import org.keycloak.models.RealmModel;

/**
 * The authentication state of one browser in a realm: the authentication sessions of its tabs, by tab id.
 */
public interface RootAuthenticationSessionModel {

    String getId();

    RealmModel getRealm();

    /**
     * When the session was last used, in seconds since the epoch.
     */
    int getTimestamp();

    void setTimestamp(int timestamp);

    Map<String, AuthenticationSessionModel> getAuthenticationSessions();

    /**
     * The authentication session of the tab, when it belongs to the client; null otherwise.
     */
    AuthenticationSessionModel getAuthenticationSession(ClientModel client, String tabId);

    /**
     * A new authentication session, in a new tab, for the client.
     */
    AuthenticationSessionModel createAuthenticationSession(ClientModel client);

    void removeAuthenticationSessionByTabId(String tabId);
}
