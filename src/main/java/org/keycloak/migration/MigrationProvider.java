/*
 * Marker provider type for migration, adding nothing to Provider.
 */
package org.keycloak.migration;

import org.keycloak.provider.Provider;

public interface MigrationProvider extends Provider {
}
