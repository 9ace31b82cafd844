/*
 * Factory that gives each Keycloak session a new DefaultMigrationProvider wrapping that session;
 * init, postInit and close do nothing, so the factory holds no state between calls.
 */
package org.keycloak.services.migration;

import org.keycloak.Config;
import org.keycloak.migration.MigrationProviderFactory;
import org.keycloak.models.KeycloakSession;
import org.keycloak.models.KeycloakSessionFactory;

public class DefaultMigrationProviderFactory implements MigrationProviderFactory {

    @Override
    public DefaultMigrationProvider create(KeycloakSession session) {
        return new DefaultMigrationProvider(session);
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
        // The provider id under which this factory is looked up.
        return "default";
    }
}
