/*
 * Registers the schema updater SPI under the name connectionsJpaUpdater, pairing
 * JpaUpdaterProvider with its factory interface; it is marked internal, like the other connection
 * SPIs.
 */
package org.keycloak.connections.jpa.updater;

import org.keycloak.provider.Provider;
import org.keycloak.provider.ProviderFactory;
import org.keycloak.provider.Spi;

public class JpaUpdaterSpi implements Spi {

    @Override
    public boolean isInternal() {
        return true;
    }

    @Override
    public String getName() {
        return "connectionsJpaUpdater";
    }

    @Override
    public Class<? extends Provider> getProviderClass() {
        return JpaUpdaterProvider.class;
    }

    @Override
    public Class<? extends ProviderFactory> getProviderFactoryClass() {
        return JpaUpdaterProviderFactory.class;
    }
}
