/*
 * Factory type for Liquibase connection providers, registered by LiquibaseConnectionSpi.
 */
package org.keycloak.connections.jpa.updater.liquibase.conn;

import org.keycloak.provider.ProviderFactory;

public interface LiquibaseConnectionProviderFactory extends ProviderFactory<LiquibaseConnectionProvider> {
}
