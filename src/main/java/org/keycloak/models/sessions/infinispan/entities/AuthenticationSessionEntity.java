/*
 * Holds the stored state of one tab's authentication session, which the root session keys by tab
 * id. Only the client UUID is fixed at construction; the other fields are volatile and the four
 * maps are concurrent, so threads handling the same tab read current values without extra locking.
 * The maps are returned directly, so callers change the entity through them.
 */
package org.keycloak.models.sessions.infinispan.entities;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.keycloak.sessions.AuthenticationSessionModel;

/**
 * The stored state of the authentication session of one tab.
 */
public class AuthenticationSessionEntity {

    /**
     * Fixed for the tab's life; the root adapter compares it with the requested client before
     * handing out the tab.
     */
    private final String clientUUID;
    /**
     * Volatile so a write from one thread is seen by reads on others.
     */
    private volatile String redirectUri;
    private volatile String action;
    private volatile String protocol;
    private volatile String authUserId;
    /**
     * Keyed by String; ConcurrentHashMap rejects null keys and values.
     */
    private final Map<String, AuthenticationSessionModel.ExecutionStatus> executionStatus = new ConcurrentHashMap<>();
    /**
     * Each note map is a separate ConcurrentHashMap, so a change through one getter never shows up
     * in another.
     */
    private final Map<String, String> clientNotes = new ConcurrentHashMap<>();
    private final Map<String, String> authNotes = new ConcurrentHashMap<>();
    /**
     * Returned as the live map, so callers add and remove notes on the entity directly.
     */
    private final Map<String, String> userSessionNotes = new ConcurrentHashMap<>();

    public AuthenticationSessionEntity(String clientUUID) {
        this.clientUUID = clientUUID;
    }

    public String getClientUUID() {
        return clientUUID;
    }

    public String getRedirectUri() {
        return redirectUri;
    }

    public void setRedirectUri(String redirectUri) {
        this.redirectUri = redirectUri;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getProtocol() {
        return protocol;
    }

    public void setProtocol(String protocol) {
        this.protocol = protocol;
    }

    public String getAuthUserId() {
        return authUserId;
    }

    public void setAuthUserId(String authUserId) {
        this.authUserId = authUserId;
    }

    public Map<String, AuthenticationSessionModel.ExecutionStatus> getExecutionStatus() {
        return executionStatus;
    }

    public Map<String, String> getClientNotes() {
        return clientNotes;
    }

    public Map<String, String> getAuthNotes() {
        return authNotes;
    }

    public Map<String, String> getUserSessionNotes() {
        return userSessionNotes;
    }
}
