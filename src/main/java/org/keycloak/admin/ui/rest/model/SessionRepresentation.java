/*
 * Describes one user session for the session lists; SessionsResource.toRepresentation fills every
 * field from the session model.
 */
package org.keycloak.admin.ui.rest.model;

import java.util.Map;

public class SessionRepresentation {

    private String id;
    private String username;
    private String userId;
    private String ipAddress;
    /**
     * Start time in milliseconds. The lists sort on it, newest first.
     */
    private long start;
    /**
     * Time of the last refresh, in milliseconds.
     */
    private long lastAccess;
    private boolean rememberMe;
    /**
     * REGULAR for an online session, OFFLINE for an offline one.
     */
    private SessionType type;
    /**
     * Maps each client's internal id to its clientId, one entry per client with a session in this
     * user session; the search in SessionsResource matches against the values.
     */
    private Map<String, String> clients;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getIpAddress() {
        return ipAddress;
    }

    public void setIpAddress(String ipAddress) {
        this.ipAddress = ipAddress;
    }

    public long getStart() {
        return start;
    }

    public void setStart(long start) {
        this.start = start;
    }

    public long getLastAccess() {
        return lastAccess;
    }

    public void setLastAccess(long lastAccess) {
        this.lastAccess = lastAccess;
    }

    public boolean isRememberMe() {
        return rememberMe;
    }

    public void setRememberMe(boolean rememberMe) {
        this.rememberMe = rememberMe;
    }

    public SessionType getType() {
        return type;
    }

    public void setType(SessionType type) {
        this.type = type;
    }

    public Map<String, String> getClients() {
        return clients;
    }

    public void setClients(Map<String, String> clients) {
        this.clients = clients;
    }
}
