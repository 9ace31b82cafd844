package org.keycloak.models;

/**
 * The login failures of one user of a realm, as brute force detection counts them.
 */
public interface UserLoginFailureModel {

    String getId();

    String getUserId();

    /**
     * The time (seconds) before which the user is temporarily locked out.
     */
    int getFailedLoginNotBefore();

    void setFailedLoginNotBefore(int notBefore);

    int getNumFailures();

    void incrementFailures();

    int getNumTemporaryLockouts();

    void incrementTemporaryLockouts();

    /**
     * Forgets the failures, the temporary lockouts and the last failure.
     */
    void clearFailures();

    /**
     * The time (milliseconds) of the last failure.
     */
    long getLastFailure();

    void setLastFailure(long lastFailure);

    String getLastIPFailure();

    void setLastIPFailure(String ip);
}
