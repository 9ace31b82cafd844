package org.keycloak.connections.jpa.updater.liquibase.lock;

import liquibase.sqlgenerator.core.LockDatabaseChangeLogGenerator;

/**
 * Takes the lock row of DATABASECHANGELOGLOCK for {@link LiquibaseDBLockProvider}.
 */
public class CustomLockDatabaseChangeLogGenerator extends LockDatabaseChangeLogGenerator {

    @Override
    public int getPriority() {
        return super.getPriority() + 1;
    }
}
