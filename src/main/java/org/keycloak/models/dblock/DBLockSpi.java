/*
 * Declares the "dblock" SPI, pairing the DBLockProvider interface with DBLockProviderFactory so
 * the provider framework can find their implementations.
 */
package org.keycloak.models.dblock;

import org.keycloak.provider.Provider;
import org.keycloak.provider.ProviderFactory;
import org.keycloak.provider.Spi;

public class DBLockSpi implements Spi {

    @Override
    public boolean isInternal() {
        // Returning true marks this SPI as internal to the server.
        return true;
    }

    @Override
    public String getName() {
        return "dblock";
    }

    @Override
    public Class<? extends Provider> getProviderClass() {
        return DBLockProvider.class;
    }

    @Override
    public Class<? extends ProviderFactory> getProviderFactoryClass() {
        return DBLockProviderFactory.class;
    }
}
