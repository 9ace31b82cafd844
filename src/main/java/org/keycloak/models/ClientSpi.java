/*
 * Registers an internal SPI named "client". It pairs the ClientProvider contract with
 * ClientProviderFactory, so implementations of that factory create the client providers.
 */
package org.keycloak.models;

import org.keycloak.provider.Provider;
import org.keycloak.provider.ProviderFactory;
import org.keycloak.provider.Spi;

public class ClientSpi implements Spi {

    @Override
    public boolean isInternal() {
        return true;
    }

    @Override
    public String getName() {
        return "client";
    }

    @Override
    public Class<? extends Provider> getProviderClass() {
        return ClientProvider.class;
    }

    @Override
    public Class<? extends ProviderFactory> getProviderFactoryClass() {
        return ClientProviderFactory.class;
    }
}
