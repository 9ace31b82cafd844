/*
 * Holds a root authentication session: a fixed id and realm, a replaceable timestamp, and a
 * concurrent map of child authentication sessions that callers edit in place through its getter.
 */
package org.keycloak.models.sessions.infinispan.entities;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The stored state of a root authentication session.
 */
public class RootAuthenticationSessionEntity {

    private final String id;
    private final String realmId;
    /**
     * Volatile, so a timestamp set by one thread is seen by other threads that later call
     * getTimestamp.
     */
    private volatile int timestamp;
    private final Map<String, AuthenticationSessionEntity> authenticationSessions = new ConcurrentHashMap<>();

    public RootAuthenticationSessionEntity(String id, String realmId, int timestamp) {
        this.id = id;
        this.realmId = realmId;
        this.timestamp = timestamp;
    }

    public String getId() {
        return id;
    }

    public String getRealmId() {
        return realmId;
    }

    public int getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(int timestamp) {
        this.timestamp = timestamp;
    }

    public Map<String, AuthenticationSessionEntity> getAuthenticationSessions() {
        return authenticationSessions;
    }
}
