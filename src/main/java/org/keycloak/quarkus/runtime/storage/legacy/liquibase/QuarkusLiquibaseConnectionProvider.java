/*
 * One stateless object serves as both factory and provider: create hands every session the same
 * instance. getLiquibase builds a Liquibase object per call from the given connection, an optional
 * schema and the fixed changelog.
 */
package org.keycloak.quarkus.runtime.storage.legacy.liquibase;

import java.sql.Connection;

import org.keycloak.Config;
import org.keycloak.connections.jpa.updater.liquibase.conn.LiquibaseConnectionProvider;
import org.keycloak.connections.jpa.updater.liquibase.conn.LiquibaseConnectionProviderFactory;
import org.keycloak.models.KeycloakSession;
import org.keycloak.models.KeycloakSessionFactory;

import liquibase.Liquibase;
import liquibase.database.Database;
import liquibase.database.DatabaseFactory;
import liquibase.database.jvm.JdbcConnection;
import liquibase.exception.LiquibaseException;
import liquibase.resource.ClassLoaderResourceAccessor;

/**
 * Opens Liquibase with the server's changelog; the database implementation follows the connection (H2 here).
 */
public class QuarkusLiquibaseConnectionProvider implements LiquibaseConnectionProviderFactory, LiquibaseConnectionProvider {

    public static final String CHANGELOG = "META-INF/jpa-changelog-main.xml";

    @Override
    public Liquibase getLiquibase(Connection connection, String defaultSchema) throws LiquibaseException {
        // The Liquibase database type is chosen from the connection's metadata, not from
        // configuration.
        Database database = DatabaseFactory.getInstance().findCorrectDatabaseImplementation(new JdbcConnection(connection));
        // A null schema, as getSchema yields when none is configured, leaves the database's own
        // default schema in place.
        if (defaultSchema != null) {
            database.setDefaultSchemaName(defaultSchema);
        }
        // The changelog path is resolved through this class's class loader, so the changelog must
        // be on that loader's classpath.
        return new Liquibase(CHANGELOG, new ClassLoaderResourceAccessor(getClass().getClassLoader()), database);
    }

    @Override
    public LiquibaseConnectionProvider create(KeycloakSession session) {
        // Sharing the instance works because the provider keeps no state per session.
        return this;
    }

    @Override
    public void init(Config.Scope config) {
    }

    @Override
    public void postInit(KeycloakSessionFactory factory) {
    }

    @Override
    public void close() {
    }

    @Override
    public String getId() {
        return "quarkus";
    }
}
