package org.keycloak.connections.jpa.updater.liquibase.conn;

import java.sql.Connection;

import org.keycloak.provider.Provider;

import liquibase.Liquibase;
import liquibase.exception.LiquibaseException;

/**
 * Opens Liquibase on a JDBC connection with the server's changelog.
 */
public interface LiquibaseConnectionProvider extends Provider {

    Liquibase getLiquibase(Connection connection, String defaultSchema) throws LiquibaseException;
}
