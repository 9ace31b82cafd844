/*
 * Migration provider bound to one Keycloak session; the shown code keeps the session and overrides
 * only close, which releases nothing.
 */
package org.keycloak.services.migration;

import org.keycloak.migration.MigrationProvider;
import org.keycloak.models.KeycloakSession;

public class DefaultMigrationProvider implements MigrationProvider {

    private final KeycloakSession session;

    public DefaultMigrationProvider(KeycloakSession session) {
        this.session = session;
    }

    @Override
    public void close() {
    }
}
