/*
 * Binds the SPI named "public-key-cache" to CachePublicKeyProvider and
 * CachePublicKeyProviderFactory and marks it internal. The four getters return only that name and
 * those two interface classes.
 */
package org.keycloak.models.cache;

import org.keycloak.provider.Provider;
import org.keycloak.provider.ProviderFactory;
import org.keycloak.provider.Spi;

public class CachePublicKeyProviderSpi implements Spi {

    @Override
    public boolean isInternal() {
        return true;
    }

    @Override
    public String getName() {
        return "public-key-cache";
    }

    @Override
    public Class<? extends Provider> getProviderClass() {
        return CachePublicKeyProvider.class;
    }

    @Override
    public Class<? extends ProviderFactory> getProviderFactoryClass() {
        return CachePublicKeyProviderFactory.class;
    }
}
