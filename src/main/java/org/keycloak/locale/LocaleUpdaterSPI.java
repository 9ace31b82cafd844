/*
 * Declares the internal "locale-updater" SPI, linking LocaleUpdaterProvider with
 * LocaleUpdaterProviderFactory so that updater implementations register under that name.
 */
package org.keycloak.locale;

import org.keycloak.provider.Provider;
import org.keycloak.provider.ProviderFactory;
import org.keycloak.provider.Spi;

public class LocaleUpdaterSPI implements Spi {

    @Override
    public boolean isInternal() {
        return true;
    }

    @Override
    public String getName() {
        return "locale-updater";
    }

    @Override
    public Class<? extends Provider> getProviderClass() {
        return LocaleUpdaterProvider.class;
    }

    @Override
    public Class<? extends ProviderFactory> getProviderFactoryClass() {
        return LocaleUpdaterProviderFactory.class;
    }
}
