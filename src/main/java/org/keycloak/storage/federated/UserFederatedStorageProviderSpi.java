/*
 * Registers the internal SPI named "user-federated-storage", pairing UserFederatedStorageProvider
 * with its factory. A UserFederatedStorageProvider is looked up through this SPI, for example by
 * the federated user adapter.
 */
package org.keycloak.storage.federated;

import org.keycloak.provider.Provider;
import org.keycloak.provider.ProviderFactory;
import org.keycloak.provider.Spi;

public class UserFederatedStorageProviderSpi implements Spi {

    @Override
    public boolean isInternal() {
        return true;
    }

    @Override
    public String getName() {
        return "user-federated-storage";
    }

    @Override
    public Class<? extends Provider> getProviderClass() {
        return UserFederatedStorageProvider.class;
    }

    @Override
    public Class<? extends ProviderFactory> getProviderFactoryClass() {
        return UserFederatedStorageProviderFactory.class;
    }
}
