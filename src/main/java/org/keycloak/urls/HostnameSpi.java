/*
 * Declares the internal SPI named "hostname", whose providers implement HostnameProvider and whose
 * factories implement HostnameProviderFactory, such as the one with id "v2".
 */
package org.keycloak.urls;

import org.keycloak.provider.Provider;
import org.keycloak.provider.ProviderFactory;
import org.keycloak.provider.Spi;

public class HostnameSpi implements Spi {

    @Override
    public boolean isInternal() {
        return true;
    }

    @Override
    public String getName() {
        return "hostname";
    }

    @Override
    public Class<? extends Provider> getProviderClass() {
        return HostnameProvider.class;
    }

    @Override
    public Class<? extends ProviderFactory> getProviderFactoryClass() {
        return HostnameProviderFactory.class;
    }
}
