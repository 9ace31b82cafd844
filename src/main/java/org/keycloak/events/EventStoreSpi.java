/*
 * Registers the "events-store" SPI, pairing that name with EventStoreProvider and
 * EventStoreProviderFactory.
 */
package org.keycloak.events;

import org.keycloak.provider.Provider;
import org.keycloak.provider.ProviderFactory;
import org.keycloak.provider.Spi;

public class EventStoreSpi implements Spi {

    @Override
    public boolean isInternal() {
        // Returns true here, while EventListenerSpi returns false.
        return true;
    }

    @Override
    public String getName() {
        return "events-store";
    }

    @Override
    public Class<? extends Provider> getProviderClass() {
        return EventStoreProvider.class;
    }

    @Override
    public Class<? extends ProviderFactory> getProviderFactoryClass() {
        return EventStoreProviderFactory.class;
    }
}
