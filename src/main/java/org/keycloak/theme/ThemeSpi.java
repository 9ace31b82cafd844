/*
 * Registers the theme SPI by its name and links ThemeProvider to its factory type; isInternal
 * returns false, and all four methods only return constants.
 */
package org.keycloak.theme;

import org.keycloak.provider.Provider;
import org.keycloak.provider.ProviderFactory;
import org.keycloak.provider.Spi;

public class ThemeSpi implements Spi {

    @Override
    public boolean isInternal() {
        return false;
    }

    @Override
    public String getName() {
        return "theme";
    }

    @Override
    public Class<? extends Provider> getProviderClass() {
        return ThemeProvider.class;
    }

    @Override
    public Class<? extends ProviderFactory> getProviderFactoryClass() {
        return ThemeProviderFactory.class;
    }
}
