/*
 * Declares the "locale-selector" SPI, linking LocaleSelectorProvider with its factory. Unlike the
 * locale updater SPI, it is marked non-internal.
 */
package org.keycloak.locale;

import org.keycloak.provider.Provider;
import org.keycloak.provider.ProviderFactory;
import org.keycloak.provider.Spi;

public class LocaleSelectorSPI implements Spi {

    @Override
    public boolean isInternal() {
        return false;
    }

    @Override
    public String getName() {
        return "locale-selector";
    }

    @Override
    public Class<? extends Provider> getProviderClass() {
        return LocaleSelectorProvider.class;
    }

    @Override
    public Class<? extends ProviderFactory> getProviderFactoryClass() {
        return LocaleSelectorProviderFactory.class;
    }
}
