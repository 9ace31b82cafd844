/*
 * Registers an internal SPI named "client-scope". It pairs the ClientScopeProvider contract with
 * ClientScopeProviderFactory, so implementations of that factory create the scope providers.
 */
package org.keycloak.models;

import org.keycloak.provider.Provider;
import org.keycloak.provider.ProviderFactory;
import org.keycloak.provider.Spi;

public class ClientScopeSpi implements Spi {

    @Override
    public boolean isInternal() {
        return true;
    }

    @Override
    public String getName() {
        return "client-scope";
    }

    @Override
    public Class<? extends Provider> getProviderClass() {
        return ClientScopeProvider.class;
    }

    @Override
    public Class<? extends ProviderFactory> getProviderFactoryClass() {
        return ClientScopeProviderFactory.class;
    }
}
