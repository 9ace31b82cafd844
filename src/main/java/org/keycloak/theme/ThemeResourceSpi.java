/*
 * Registers the theme-resource SPI by its name and links ThemeResourceProvider to its factory
 * type; isInternal returns false, and all four methods only return constants.
 */
package org.keycloak.theme;

import org.keycloak.provider.Provider;
import org.keycloak.provider.ProviderFactory;
import org.keycloak.provider.Spi;

public class ThemeResourceSpi implements Spi {

    @Override
    public boolean isInternal() {
        return false;
    }

    @Override
    public String getName() {
        return "theme-resource";
    }

    @Override
    public Class<? extends Provider> getProviderClass() {
        return ThemeResourceProvider.class;
    }

    @Override
    public Class<? extends ProviderFactory> getProviderFactoryClass() {
        return ThemeResourceProviderFactory.class;
    }
}
