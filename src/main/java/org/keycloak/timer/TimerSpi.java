/*
 * Registers the timer SPI by its name and links TimerProvider to its factory type; isInternal
 * returns true, and all four methods only return constants.
 */
package org.keycloak.timer;

import org.keycloak.provider.Provider;
import org.keycloak.provider.ProviderFactory;
import org.keycloak.provider.Spi;

public class TimerSpi implements Spi {

    @Override
    public boolean isInternal() {
        return true;
    }

    @Override
    public String getName() {
        return "timer";
    }

    @Override
    public Class<? extends Provider> getProviderClass() {
        return TimerProvider.class;
    }

    @Override
    public Class<? extends ProviderFactory> getProviderFactoryClass() {
        return TimerProviderFactory.class;
    }
}
