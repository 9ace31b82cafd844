/*
 * Meets Liquibase's lock service contract without touching the database. Every query reports the
 * lock as held, every acquire succeeds at once, and setup, release and reset calls do nothing.
 */
package org.keycloak.connections.jpa.updater.liquibase.lock;

import liquibase.database.Database;
import liquibase.lockservice.DatabaseChangeLogLock;
import liquibase.lockservice.LockService;

/**
 * Liquibase's own lock while it updates the schema; the updater already holds the database lock of
 * {@link LiquibaseDBLockProvider}, so this one holds nothing more.
 */
public class DummyLockService implements LockService {

    @Override
    public int getPriority() {
        // This is the highest possible priority, and supports accepts any database, so Liquibase
        // picks this service over its table-backed ones.
        return Integer.MAX_VALUE;
    }

    @Override
    public boolean supports(Database database) {
        return true;
    }

    @Override
    public void setDatabase(Database database) {
    }

    @Override
    public void setChangeLogLockWaitTime(long changeLogLockWaitTime) {
    }

    @Override
    public void setChangeLogLockRecheckTime(long changeLogLocRecheckTime) {
    }

    @Override
    public boolean hasChangeLogLock() {
        return true;
    }

    @Override
    public void waitForLock() {
    }

    @Override
    public boolean acquireLock() {
        return true;
    }

    @Override
    public void releaseLock() {
    }

    @Override
    public DatabaseChangeLogLock[] listLocks() {
        // No lock rows exist to report, so the list is always empty.
        return new DatabaseChangeLogLock[0];
    }

    @Override
    public void forceReleaseLock() {
    }

    @Override
    public void reset() {
    }

    @Override
    public void init() {
    }

    @Override
    public void destroy() {
    }
}
