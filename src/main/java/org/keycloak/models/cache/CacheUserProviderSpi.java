/*
 * Binds the SPI named "user-cache" to UserCache and UserCacheProviderFactory and marks it
 * internal. The provider class is UserCache, not a type named after the SPI.
 */
package org.keycloak.models.cache;

import org.keycloak.provider.Provider;
import org.keycloak.provider.ProviderFactory;
import org.keycloak.provider.Spi;

public class CacheUserProviderSpi implements Spi {

    @Override
    public boolean isInternal() {
        return true;
    }

    @Override
    public String getName() {
        return "user-cache";
    }

    @Override
    public Class<? extends Provider> getProviderClass() {
        return UserCache.class;
    }

    @Override
    public Class<? extends ProviderFactory> getProviderFactoryClass() {
        return UserCacheProviderFactory.class;
    }
}
