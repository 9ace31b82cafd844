package org.keycloak.models.dblock;

import org.keycloak.provider.Provider;

/**
 * A lock in the database that the nodes of a cluster share, e.g. while one of them updates the schema.
 */
public interface DBLockProvider extends Provider {

    enum Namespace {
        DATABASE,
        KEYCLOAK_BOOT,
        OFFLINE_SESSIONS
    }

    /** Waits until this node holds the lock; fails when the wait times out. */
    void waitForLock(Namespace lock);

    void releaseLock();

    /** The lock held by this provider, or null. */
    Namespace getCurrentLock();

    boolean supportsForcedUnlock();

    void destroyLockInfo();
}
