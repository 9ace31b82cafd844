package org.keycloak.connections.jpa.updater;

import java.sql.Connection;

import org.keycloak.provider.Provider;

/**
 * Brings the database schema to the version of the server.
 */
public interface JpaUpdaterProvider extends Provider {

    enum Status {
        /** Every change of the schema is applied. */
        VALID,
        /** The database holds no schema yet. */
        EMPTY,
        /** Some changes are not applied yet. */
        OUTDATED
    }

    void update(Connection connection, String defaultSchema);

    Status validate(Connection connection, String defaultSchema);
}
