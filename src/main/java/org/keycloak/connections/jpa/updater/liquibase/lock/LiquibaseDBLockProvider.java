/*
 * Takes and frees the Liquibase change log lock for one session. On first use, waitForLock opens a
 * JDBC connection from the JPA connection factory and a StandardLockService over it, and later
 * calls reuse both. releaseLock and close free the lock, and close also closes the connection.
 * Each Liquibase call runs in a child scope with FastServiceLocator, through inScope.
 */
package org.keycloak.connections.jpa.updater.liquibase.lock;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Map;

import org.keycloak.connections.jpa.JpaConnectionProvider;
import org.keycloak.connections.jpa.JpaConnectionProviderFactory;
import org.keycloak.models.KeycloakSession;
import org.keycloak.models.dblock.DBLockProvider;
import org.keycloak.quarkus.runtime.storage.legacy.liquibase.FastServiceLocator;

import liquibase.Scope;
import liquibase.database.Database;
import liquibase.database.DatabaseFactory;
import liquibase.database.jvm.JdbcConnection;
import liquibase.lockservice.StandardLockService;

/**
 * Holds the lock row of DATABASECHANGELOGLOCK on a connection of its own, so that one node at a time updates the
 * schema or boots.
 */
public class LiquibaseDBLockProvider implements DBLockProvider {

    private final KeycloakSession session;
    private final long lockRecheckTimeMillis;
    private final long lockWaitTimeoutMillis;
    /**
     * Owned by this provider: it comes from getConnection, whose caller must close it, and close
     * does so.
     */
    private Connection connection;
    private StandardLockService lockService;
    /**
     * The namespace now held, or null when no lock is held. It is set only after Liquibase grants
     * the lock, so a failed wait leaves it null.
     */
    private Namespace currentLock;

    public LiquibaseDBLockProvider(KeycloakSession session, long lockRecheckTimeMillis, long lockWaitTimeoutMillis) {
        this.session = session;
        this.lockRecheckTimeMillis = lockRecheckTimeMillis;
        this.lockWaitTimeoutMillis = lockWaitTimeoutMillis;
    }

    @Override
    public void waitForLock(Namespace lock) {
        // A second waitForLock before releaseLock is refused, not nested, whatever namespace it
        // names.
        if (currentLock != null) {
            throw new IllegalStateException("Lock " + currentLock + " already held");
        }
        inScope(() -> {
            if (lockService == null) {
                connection = ((JpaConnectionProviderFactory) session.getKeycloakSessionFactory()
                        .getProviderFactory(JpaConnectionProvider.class)).getConnection();
                // Auto-commit commits each change to the lock row at once, so other nodes see the
                // lock without waiting for a transaction to end.
                connection.setAutoCommit(true);
                Database database = DatabaseFactory.getInstance().findCorrectDatabaseImplementation(new JdbcConnection(connection));
                lockService = new StandardLockService();
                lockService.setDatabase(database);
                lockService.setChangeLogLockRecheckTime(lockRecheckTimeMillis);
                lockService.setChangeLogLockWaitTime(lockWaitTimeoutMillis);
            }
            // Blocks, rechecking every lockRecheckTimeMillis, until the lock is free or
            // lockWaitTimeoutMillis has passed; Liquibase throws on timeout, and inScope wraps
            // that.
            lockService.waitForLock();
        });
        currentLock = lock;
    }

    @Override
    public void releaseLock() {
        // With no lock held there is nothing to release, which lets close call releaseLock in
        // every case.
        if (currentLock != null) {
            inScope(lockService::releaseLock);
            currentLock = null;
        }
    }

    @Override
    public Namespace getCurrentLock() {
        return currentLock;
    }

    @Override
    public boolean supportsForcedUnlock() {
        return true;
    }

    @Override
    public void destroyLockInfo() {
        inScope(() -> {
            // Before the first waitForLock no lock service exists, so there is nothing to destroy.
            if (lockService != null) {
                lockService.destroy();
            }
        });
    }

    private static void inScope(Scope.ScopedRunner runner) {
        try {
            Scope.child(Map.of(Scope.Attr.serviceLocator.name(), new FastServiceLocator()), runner);
        } catch (Exception e) {
            throw new RuntimeException("Database lock failed", e);
        }
    }

    @Override
    public void close() {
        // The lock is freed before its connection is closed, since the release runs over that
        // connection.
        releaseLock();
        try {
            if (connection != null) {
                connection.close();
            }
        } catch (SQLException e) {
            throw new RuntimeException(e);
        }
    }
}
