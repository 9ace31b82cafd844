/*
 * Binds the SPI named "realm-cache" to CacheRealmProvider and CacheRealmProviderFactory and marks
 * it internal. The four getters return that name and the two interface classes.
 */
package org.keycloak.models.cache;

import org.keycloak.provider.Provider;
import org.keycloak.provider.ProviderFactory;
import org.keycloak.provider.Spi;

public class CacheRealmProviderSpi implements Spi {

    @Override
    public boolean isInternal() {
        return true;
    }

    @Override
    public String getName() {
        return "realm-cache";
    }

    @Override
    public Class<? extends Provider> getProviderClass() {
        return CacheRealmProvider.class;
    }

    @Override
    public Class<? extends ProviderFactory> getProviderFactoryClass() {
        return CacheRealmProviderFactory.class;
    }
}
