/*
 * Registers the SPI named "storage" for UserStorageProvider and its factory. Unlike the datastore
 * and federated storage SPIs in this package, it reports isInternal as false.
 */
package org.keycloak.storage;

import org.keycloak.provider.Provider;
import org.keycloak.provider.ProviderFactory;
import org.keycloak.provider.Spi;

public class UserStorageProviderSpi implements Spi {

    @Override
    public boolean isInternal() {
        return false;
    }

    @Override
    public String getName() {
        return "storage";
    }

    @Override
    public Class<? extends Provider> getProviderClass() {
        return UserStorageProvider.class;
    }

    @Override
    public Class<? extends ProviderFactory> getProviderFactoryClass() {
        return UserStorageProviderFactory.class;
    }
}
