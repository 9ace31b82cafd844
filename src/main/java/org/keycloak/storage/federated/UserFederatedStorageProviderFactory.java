/*
 * Factory type that the federated user storage SPI names for its providers.
 */
package org.keycloak.storage.federated;

import org.keycloak.provider.ProviderFactory;

public interface UserFederatedStorageProviderFactory extends ProviderFactory<UserFederatedStorageProvider> {
}
