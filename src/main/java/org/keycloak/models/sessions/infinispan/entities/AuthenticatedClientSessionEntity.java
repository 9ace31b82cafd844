/*
 * Holds the stored state of one client session inside its user session's client session map, which
 * is keyed by clientId. The provider sets the id, client and timestamp on creation and copies
 * protocol, redirect URI and notes when making an offline copy. Notes sit in a ConcurrentHashMap,
 * so null keys and values are rejected.
 */
package org.keycloak.models.sessions.infinispan.entities;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The stored state of a client session, kept inside its user session.
 */
public class AuthenticatedClientSessionEntity {

    /**
     * A random UUID set by the provider; lookups go by clientId, not by this id.
     */
    private final String id;
    private String clientId;
    /**
     * Seconds since the epoch, set from the provider's clock when the client session is created;
     * volatile so a new value is seen by other threads.
     */
    private volatile int timestamp;
    private String protocol;
    private String redirectUri;
    /**
     * Final, so every reader of this entity shares the same note map.
     */
    private final Map<String, String> notes = new ConcurrentHashMap<>();

    public AuthenticatedClientSessionEntity(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public String getClientId() {
        return clientId;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public int getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(int timestamp) {
        this.timestamp = timestamp;
    }

    public String getProtocol() {
        return protocol;
    }

    public void setProtocol(String protocol) {
        this.protocol = protocol;
    }

    public String getRedirectUri() {
        return redirectUri;
    }

    public void setRedirectUri(String redirectUri) {
        this.redirectUri = redirectUri;
    }

    public Map<String, String> getNotes() {
        return notes;
    }
}
