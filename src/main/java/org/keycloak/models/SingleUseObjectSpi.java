/*
 * Binds the SPI named "single-use-object" to SingleUseObjectProvider and
 * SingleUseObjectProviderFactory and marks it internal. The four getters return that name and the
 * two interface classes, and nothing else is done here.
 */
package org.keycloak.models;

import org.keycloak.provider.Provider;
import org.keycloak.provider.ProviderFactory;
import org.keycloak.provider.Spi;

public class SingleUseObjectSpi implements Spi {

    @Override
    public boolean isInternal() {
        return true;
    }

    @Override
    public String getName() {
        return "single-use-object";
    }

    @Override
    public Class<? extends Provider> getProviderClass() {
        return SingleUseObjectProvider.class;
    }

    @Override
    public Class<? extends ProviderFactory> getProviderFactoryClass() {
        return SingleUseObjectProviderFactory.class;
    }
}
