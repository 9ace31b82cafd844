/*
 * Supplies JPA connections from Quarkus' Hibernate ORM and Agroal beans. init only stores the
 * configuration. postInit then looks up the entity manager factory and migrates the schema under
 * the database lock. From then on, create gives each session its own entity manager.
 */
package org.keycloak.quarkus.runtime.storage.legacy.database;

import java.sql.Connection;
import java.sql.SQLException;

import jakarta.persistence.EntityManagerFactory;

import org.jboss.logging.Logger;
import org.keycloak.Config;
import org.keycloak.connections.jpa.DefaultJpaConnectionProvider;
import org.keycloak.connections.jpa.JpaConnectionProvider;
import org.keycloak.connections.jpa.JpaConnectionProviderFactory;
import org.keycloak.connections.jpa.updater.JpaUpdaterProvider;
import org.keycloak.models.KeycloakSession;
import org.keycloak.models.KeycloakSessionFactory;
import org.keycloak.models.ModelException;
import org.keycloak.models.dblock.DBLockProvider;

import io.agroal.api.AgroalDataSource;
import io.quarkus.arc.Arc;
import io.quarkus.hibernate.orm.runtime.JPAConfig;

/**
 * Entity managers of the {@code keycloak-default} persistence unit; at start it brings the schema up to date as
 * {@code migrationStrategy} says: {@code update} (default) applies the changelog, {@code validate} and {@code manual}
 * refuse an outdated schema.
 */
public class QuarkusJpaConnectionProviderFactory implements JpaConnectionProviderFactory {

    private static final Logger logger = Logger.getLogger(QuarkusJpaConnectionProviderFactory.class);

    public static final String PERSISTENCE_UNIT = "keycloak-default";

    /**
     * Set by init and read by migrate and getSchema, so init must run before postInit.
     */
    private Config.Scope config;
    /**
     * Stays null until postInit, which create relies on.
     */
    private EntityManagerFactory entityManagerFactory;

    @Override
    public void init(Config.Scope config) {
        this.config = config;
    }

    @Override
    public void postInit(KeycloakSessionFactory factory) {
        entityManagerFactory = Arc.container().instance(JPAConfig.class).get().getEntityManagerFactory(PERSISTENCE_UNIT, false);
        migrate(factory);
    }

    private void migrate(KeycloakSessionFactory factory) {
        // The comparison below is exact, so only the lowercase value "update" applies the
        // changelog.
        String strategy = config.get("migrationStrategy", "update");
        try (KeycloakSession session = factory.create()) {
            DBLockProvider lock = session.getProvider(DBLockProvider.class);
            // Waits for the database lock, so only one node validates or updates the schema at a
            // time.
            lock.waitForLock(DBLockProvider.Namespace.DATABASE);
            try (Connection connection = getConnection()) {
                JpaUpdaterProvider updater = session.getProvider(JpaUpdaterProvider.class);
                JpaUpdaterProvider.Status status = updater.validate(connection, getSchema());
                // If the schema is not VALID and the strategy is "validate", the exception message
                // names both the status and the strategy. The finally block still releases the
                // lock, and the session is closed after that.
                if (status == JpaUpdaterProvider.Status.VALID) {
                    logger.debug("Database schema is up to date");
                } else if (strategy.equals("update")) {
                    updater.update(connection, getSchema());
                } else {
                    throw new ModelException("Database schema is " + status + " and migrationStrategy is " + strategy);
                }
            } catch (SQLException e) {
                // getConnection already wraps its own SQLException, so this catch mainly covers
                // closing the connection.
                throw new ModelException("Could not connect to the database", e);
            } finally {
                // Runs on success, on a refused schema and on failure alike, so the lock is never
                // left held by this node.
                lock.releaseLock();
            }
        }
    }

    @Override
    public JpaConnectionProvider create(KeycloakSession session) {
        // Each session gets a new entity manager from the factory that postInit stored.
        return new DefaultJpaConnectionProvider(entityManagerFactory.createEntityManager());
    }

    @Override
    public Connection getConnection() {
        try {
            // Each call takes a new pooled connection that the caller must close, as migrate does
            // with try-with-resources.
            return Arc.container().instance(AgroalDataSource.class).get().getConnection();
        } catch (SQLException e) {
            throw new ModelException("Could not connect to the database", e);
        }
    }

    @Override
    public String getSchema() {
        return config.get("schema");
    }

    @Override
    public void close() {
    }

    @Override
    public String getId() {
        return "quarkus";
    }
}
