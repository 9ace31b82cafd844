/*
 * Gives each session a new Liquibase-based schema updater built from that session. There is no
 * configuration or shared state, so init, postInit and close do nothing, and the factory is
 * registered under the id quarkus.
 */
package org.keycloak.quarkus.runtime.storage.legacy.liquibase;

import org.keycloak.Config;
import org.keycloak.connections.jpa.updater.JpaUpdaterProvider;
import org.keycloak.connections.jpa.updater.JpaUpdaterProviderFactory;
import org.keycloak.connections.jpa.updater.liquibase.LiquibaseJpaUpdaterProvider;
import org.keycloak.models.KeycloakSession;
import org.keycloak.models.KeycloakSessionFactory;

public class QuarkusJpaUpdaterProviderFactory implements JpaUpdaterProviderFactory {

    @Override
    public JpaUpdaterProvider create(KeycloakSession session) {
        // This is the updater that the JPA factory's migrate obtains through the session to
        // validate and update the schema.
        return new LiquibaseJpaUpdaterProvider(session);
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
