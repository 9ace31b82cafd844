/*
 * Factory type that the datastore SPI names for creating DatastoreProvider instances.
 */
package org.keycloak.storage;

import org.keycloak.provider.ProviderFactory;

public interface DatastoreProviderFactory extends ProviderFactory<DatastoreProvider> {
}
