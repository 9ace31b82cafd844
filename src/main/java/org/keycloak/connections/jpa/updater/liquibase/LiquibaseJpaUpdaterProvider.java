/*
 * Checks and updates the database schema with Liquibase on a JDBC connection the caller supplies.
 * Both public methods go through inLiquibase, which opens Liquibase from the session's
 * LiquibaseConnectionProvider inside a child Liquibase scope whose service locator is
 * FastServiceLocator, and turns any failure into a RuntimeException. update applies only the
 * change sets not yet run, and validate compares the run history with the changelog.
 */
package org.keycloak.connections.jpa.updater.liquibase;

import java.sql.Connection;
import java.util.List;
import java.util.Map;

import org.jboss.logging.Logger;
import org.keycloak.connections.jpa.updater.JpaUpdaterProvider;
import org.keycloak.connections.jpa.updater.liquibase.conn.LiquibaseConnectionProvider;
import org.keycloak.models.KeycloakSession;
import org.keycloak.quarkus.runtime.storage.legacy.liquibase.FastServiceLocator;

import liquibase.Contexts;
import liquibase.LabelExpression;
import liquibase.Liquibase;
import liquibase.Scope;
import liquibase.changelog.ChangeSet;
import liquibase.changelog.RanChangeSet;

/**
 * Applies the server's Liquibase changelog; Liquibase runs with the service implementations the build recorded.
 */
public class LiquibaseJpaUpdaterProvider implements JpaUpdaterProvider {

    private static final Logger logger = Logger.getLogger(LiquibaseJpaUpdaterProvider.class);

    private final KeycloakSession session;

    public LiquibaseJpaUpdaterProvider(KeycloakSession session) {
        this.session = session;
    }

    @Override
    public void update(Connection connection, String defaultSchema) {
        inLiquibase(connection, defaultSchema, liquibase -> {
            List<ChangeSet> pending = liquibase.listUnrunChangeSets(new Contexts(), new LabelExpression());
            // With nothing pending, Liquibase's update is skipped entirely, so a schema that is
            // already current logs nothing.
            if (!pending.isEmpty()) {
                logger.infof("Updating database schema: %d change sets to apply", pending.size());
                liquibase.update(new Contexts());
            }
            return null;
        });
    }

    @Override
    public Status validate(Connection connection, String defaultSchema) {
        return inLiquibase(connection, defaultSchema, liquibase -> {
            List<RanChangeSet> ran = liquibase.getDatabase().getRanChangeSetList();
            // An empty run history means no change set was ever applied; this returns EMPTY before
            // the pending list is read.
            if (ran.isEmpty()) {
                return Status.EMPTY;
            }
            // Otherwise any change set not yet run, with empty contexts and labels, makes the
            // schema OUTDATED.
            return liquibase.listUnrunChangeSets(new Contexts(), new LabelExpression()).isEmpty() ? Status.VALID : Status.OUTDATED;
        });
    }

    private interface LiquibaseTask<T> {
        T run(Liquibase liquibase) throws Exception;
    }

    private <T> T inLiquibase(Connection connection, String defaultSchema, LiquibaseTask<T> task) {
        try {
            // The child scope lasts only for this call, so the locator applies to the task's
            // Liquibase work and not to code outside it.
            return Scope.child(Map.of(Scope.Attr.serviceLocator.name(), new FastServiceLocator()), () -> {
                Liquibase liquibase = session.getProvider(LiquibaseConnectionProvider.class).getLiquibase(connection, defaultSchema);
                return task.run(liquibase);
            });
        } catch (Exception e) {
            // validate failures get this message too; the original exception is kept as the cause.
            throw new RuntimeException("Failed to update the database schema", e);
        }
    }

    @Override
    public void close() {
    }
}
