/*
 * Creates lock providers with the timeouts read in init or set later through setTimeouts. Each
 * provider copies the values when it is made, so a later setTimeouts affects only providers
 * created after it.
 */
package org.keycloak.connections.jpa.updater.liquibase.lock;

import org.keycloak.Config;
import org.keycloak.models.KeycloakSession;
import org.keycloak.models.KeycloakSessionFactory;
import org.keycloak.models.dblock.DBLockProvider;
import org.keycloak.models.dblock.DBLockProviderFactory;

/**
 * The database lock in Liquibase's DATABASECHANGELOGLOCK table; options {@code lockWaitTimeout} (seconds, default 900).
 */
public class LiquibaseDBLockProviderFactory implements DBLockProviderFactory {

    /**
     * Two seconds between checks of the lock row unless setTimeouts changes it; init does not read
     * an option for it.
     */
    private long lockRecheckTimeMillis = 2000;
    private long lockWaitTimeoutMillis;

    @Override
    public void init(Config.Scope config) {
        // The multiplication is done in long, so large second counts cannot overflow int; the
        // default 900 seconds gives 900000 ms.
        lockWaitTimeoutMillis = config.getInt("lockWaitTimeout", 900) * 1000L;
    }

    @Override
    public void setTimeouts(long lockRecheckTimeMillis, long lockWaitTimeoutMillis) {
        this.lockRecheckTimeMillis = lockRecheckTimeMillis;
        this.lockWaitTimeoutMillis = lockWaitTimeoutMillis;
    }

    @Override
    public DBLockProvider create(KeycloakSession session) {
        return new LiquibaseDBLockProvider(session, lockRecheckTimeMillis, lockWaitTimeoutMillis);
    }

    @Override
    public void postInit(KeycloakSessionFactory factory) {
    }

    @Override
    public void close() {
    }

    @Override
    public String getId() {
        return "jpa";
    }
}
