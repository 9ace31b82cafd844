/*
 * Registers the internal client-installation SPI. ClientInstallationProvider is both provider and
 * factory, so each format class serves as its own factory.
 */
package org.keycloak.protocol;

import org.keycloak.provider.Provider;
import org.keycloak.provider.ProviderFactory;
import org.keycloak.provider.Spi;

public class ClientInstallationSpi implements Spi {

    @Override
    public boolean isInternal() {
        return true;
    }

    @Override
    public String getName() {
        return "client-installation";
    }

    @Override
    public Class<? extends Provider> getProviderClass() {
        return ClientInstallationProvider.class;
    }

    @Override
    public Class<? extends ProviderFactory> getProviderFactoryClass() {
        // Same interface as the provider class, because ClientInstallationProvider extends
        // ProviderFactory of itself.
        return ClientInstallationProvider.class;
    }
}
