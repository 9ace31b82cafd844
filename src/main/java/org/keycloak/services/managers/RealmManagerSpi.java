/*
 * Declares the internal realm-manager SPI, whose provider class and factory class are the same
 * type, RealmManagerProviderFactory, which serves both roles.
 */
package org.keycloak.services.managers;

import org.keycloak.provider.Provider;
import org.keycloak.provider.ProviderFactory;
import org.keycloak.provider.Spi;

public class RealmManagerSpi implements Spi {

    @Override
    public boolean isInternal() {
        // Internal, so the SPI is meant for the server's own providers rather than for extension
        // providers.
        return true;
    }

    @Override
    public String getName() {
        return "realm-manager";
    }

    @Override
    public Class<? extends Provider> getProviderClass() {
        return RealmManagerProviderFactory.class;
    }

    @Override
    public Class<? extends ProviderFactory> getProviderFactoryClass() {
        return RealmManagerProviderFactory.class;
    }
}
