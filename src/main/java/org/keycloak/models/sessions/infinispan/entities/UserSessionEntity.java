/*
 * Mutable record of one user session. With no constructor arguments, id, realm, user and the other
 * scalar fields start as null, zero or false until callers set them. Notes and authenticated
 * client sessions live in concurrent maps that the getters hand out directly, so callers add and
 * remove entries on those maps rather than through setters.
 */
package org.keycloak.models.sessions.infinispan.entities;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.keycloak.models.UserSessionModel;

/**
 * The stored state of a user session.
 */
public class UserSessionEntity {

    private String id;
    private String realmId;
    private String user;
    private String loginUsername;
    private String ipAddress;
    private String authMethod;
    private boolean rememberMe;
    private String brokerSessionId;
    private String brokerUserId;
    private int started;
    /**
     * lastSessionRefresh and state are the only volatile fields, so a write to either is visible
     * to other threads without locking.
     */
    private volatile int lastSessionRefresh;
    /**
     * Stays null until setState is called, since nothing in this class assigns it.
     */
    private volatile UserSessionModel.State state;
    private boolean offline;
    /**
     * ConcurrentHashMap rejects null keys and null values, so putting a note whose value is null
     * throws NullPointerException instead of storing it.
     */
    private final Map<String, String> notes = new ConcurrentHashMap<>();
    /**
     * The getter returns this same instance, so any entry a caller puts or removes is immediately
     * part of the session's stored state.
     */
    private final Map<String, AuthenticatedClientSessionEntity> authenticatedClientSessions = new ConcurrentHashMap<>();

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getRealmId() {
        return realmId;
    }

    public void setRealmId(String realmId) {
        this.realmId = realmId;
    }

    public String getUser() {
        return user;
    }

    public void setUser(String user) {
        this.user = user;
    }

    public String getLoginUsername() {
        return loginUsername;
    }

    public void setLoginUsername(String loginUsername) {
        this.loginUsername = loginUsername;
    }

    public String getIpAddress() {
        return ipAddress;
    }

    public void setIpAddress(String ipAddress) {
        this.ipAddress = ipAddress;
    }

    public String getAuthMethod() {
        return authMethod;
    }

    public void setAuthMethod(String authMethod) {
        this.authMethod = authMethod;
    }

    public boolean isRememberMe() {
        return rememberMe;
    }

    public void setRememberMe(boolean rememberMe) {
        this.rememberMe = rememberMe;
    }

    public String getBrokerSessionId() {
        return brokerSessionId;
    }

    public void setBrokerSessionId(String brokerSessionId) {
        this.brokerSessionId = brokerSessionId;
    }

    public String getBrokerUserId() {
        return brokerUserId;
    }

    public void setBrokerUserId(String brokerUserId) {
        this.brokerUserId = brokerUserId;
    }

    public int getStarted() {
        return started;
    }

    public void setStarted(int started) {
        this.started = started;
    }

    public int getLastSessionRefresh() {
        return lastSessionRefresh;
    }

    public void setLastSessionRefresh(int lastSessionRefresh) {
        this.lastSessionRefresh = lastSessionRefresh;
    }

    public UserSessionModel.State getState() {
        return state;
    }

    public void setState(UserSessionModel.State state) {
        this.state = state;
    }

    public boolean isOffline() {
        return offline;
    }

    public void setOffline(boolean offline) {
        this.offline = offline;
    }

    public Map<String, String> getNotes() {
        return notes;
    }

    public Map<String, AuthenticatedClientSessionEntity> getAuthenticatedClientSessions() {
        return authenticatedClientSessions;
    }
}
