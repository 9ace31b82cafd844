/*
 * Registers the "events-listener" SPI, pairing that name with EventListenerProvider as the
 * provider type and EventListenerProviderFactory as the factory type.
 */
package org.keycloak.events;

import org.keycloak.provider.Provider;
import org.keycloak.provider.ProviderFactory;
import org.keycloak.provider.Spi;

public class EventListenerSpi implements Spi {

    @Override
    public boolean isInternal() {
        // Returns false here, while EventStoreSpi returns true.
        return false;
    }

    @Override
    public String getName() {
        return "events-listener";
    }

    @Override
    public Class<? extends Provider> getProviderClass() {
        return EventListenerProvider.class;
    }

    @Override
    public Class<? extends ProviderFactory> getProviderFactoryClass() {
        return EventListenerProviderFactory.class;
    }
}
