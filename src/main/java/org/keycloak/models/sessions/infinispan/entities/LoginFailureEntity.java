/*
 * Holds one user's login-failure record in a realm. The two identifiers are fixed by the
 * constructor, and the counters and last-failure details are read and overwritten through setters.
 * clearFailures resets the mutable part in a single call.
 */
package org.keycloak.models.sessions.infinispan.entities;

/**
 * The stored login failures of a user.
 */
public class LoginFailureEntity {

    /**
     * Final, so a record never moves to another realm or user; only the failure data around these
     * two ids changes.
     */
    private final String realmId;
    private final String userId;
    private int failedLoginNotBefore;
    private int numFailures;
    private int numTemporaryLockouts;
    private long lastFailure;
    private String lastIPFailure;

    public LoginFailureEntity(String realmId, String userId) {
        this.realmId = realmId;
        this.userId = userId;
    }

    public String getRealmId() {
        return realmId;
    }

    public String getUserId() {
        return userId;
    }

    public int getFailedLoginNotBefore() {
        return failedLoginNotBefore;
    }

    public void setFailedLoginNotBefore(int failedLoginNotBefore) {
        this.failedLoginNotBefore = failedLoginNotBefore;
    }

    public int getNumFailures() {
        return numFailures;
    }

    public void setNumFailures(int numFailures) {
        this.numFailures = numFailures;
    }

    public int getNumTemporaryLockouts() {
        return numTemporaryLockouts;
    }

    public void setNumTemporaryLockouts(int numTemporaryLockouts) {
        this.numTemporaryLockouts = numTemporaryLockouts;
    }

    public long getLastFailure() {
        return lastFailure;
    }

    public void setLastFailure(long lastFailure) {
        this.lastFailure = lastFailure;
    }

    public String getLastIPFailure() {
        return lastIPFailure;
    }

    public void setLastIPFailure(String lastIPFailure) {
        this.lastIPFailure = lastIPFailure;
    }

    /**
     * Puts every mutable field back to the value a fresh instance starts with, zero or null, while
     * realmId and userId keep identifying the same user.
     */
    public void clearFailures() {
        failedLoginNotBefore = 0;
        numFailures = 0;
        numTemporaryLockouts = 0;
        lastFailure = 0;
        lastIPFailure = null;
    }
}
