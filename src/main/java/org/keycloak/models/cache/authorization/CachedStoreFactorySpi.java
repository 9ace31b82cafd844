/*
 * Binds the SPI named "authorization-cache" to CachedStoreFactoryProvider and marks it internal.
 * The factory class is CachedStoreProviderFactory, whose name differs from the provider type's.
 */
package org.keycloak.models.cache.authorization;

import org.keycloak.provider.Provider;
import org.keycloak.provider.ProviderFactory;
import org.keycloak.provider.Spi;

public class CachedStoreFactorySpi implements Spi {

    @Override
    public boolean isInternal() {
        return true;
    }

    @Override
    public String getName() {
        return "authorization-cache";
    }

    @Override
    public Class<? extends Provider> getProviderClass() {
        return CachedStoreFactoryProvider.class;
    }

    @Override
    public Class<? extends ProviderFactory> getProviderFactoryClass() {
        return CachedStoreProviderFactory.class;
    }
}
