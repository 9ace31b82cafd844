/*
 * Registers the SPI named "datastore", pairing DatastoreProvider with DatastoreProviderFactory.
 * isInternal returning true flags it as an internal SPI of the server.
 */
package org.keycloak.storage;

import org.keycloak.provider.Provider;
import org.keycloak.provider.ProviderFactory;
import org.keycloak.provider.Spi;

public class DatastoreSpi implements Spi {

    @Override
    public boolean isInternal() {
        return true;
    }

    @Override
    public String getName() {
        return "datastore";
    }

    @Override
    public Class<? extends Provider> getProviderClass() {
        return DatastoreProvider.class;
    }

    @Override
    public Class<? extends ProviderFactory> getProviderFactoryClass() {
        return DatastoreProviderFactory.class;
    }
}
