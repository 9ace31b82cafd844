/*
 * Declares the internal "public-key-storage" SPI, pairing PublicKeyStorageProvider with its
 * factory interface so that storage implementations such as the Infinispan one register under that
 * name.
 */
package org.keycloak.keys;

import org.keycloak.provider.Provider;
import org.keycloak.provider.ProviderFactory;
import org.keycloak.provider.Spi;

public class PublicKeyStorageSpi implements Spi {

    @Override
    public boolean isInternal() {
        return true;
    }

    @Override
    public String getName() {
        return "public-key-storage";
    }

    @Override
    public Class<? extends Provider> getProviderClass() {
        return PublicKeyStorageProvider.class;
    }

    @Override
    public Class<? extends ProviderFactory> getProviderFactoryClass() {
        return PublicKeyStorageProviderFactory.class;
    }
}
