/*
 * Marks the factory type that the migration SPI uses to find and build MigrationProvider
 * instances.
 */
package org.keycloak.migration;

import org.keycloak.provider.ProviderFactory;

public interface MigrationProviderFactory extends ProviderFactory<MigrationProvider> {
}
