package org.keycloak.models;

import java.util.Map;

/**
 * The session of one client within a user session: what the client was granted and when it last refreshed.
 */
public interface AuthenticatedClientSessionModel {

    String getId();

    UserSessionModel getUserSession();

    ClientModel getClient();

    RealmModel getRealm();

    /**
     * When the client last got tokens, in seconds since the epoch.
     */
    int getTimestamp();

    void setTimestamp(int timestamp);

    String getProtocol();

    void setProtocol(String protocol);

    String getRedirectUri();

    void setRedirectUri(String uri);

    String getNote(String name);

    void setNote(String name, String value);

    void removeNote(String name);

    Map<String, String> getNotes();

    /**
     * Removes this client session from its user session.
     */
    void detachFromUserSession();
}
