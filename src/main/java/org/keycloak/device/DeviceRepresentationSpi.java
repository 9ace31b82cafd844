/*
 * Declares the device-representation SPI and reports it as internal. It ties the SPI's name to the
 * provider and factory interfaces that implementations of it must use.
 */
package org.keycloak.device;

import org.keycloak.provider.Provider;
import org.keycloak.provider.ProviderFactory;
import org.keycloak.provider.Spi;

public class DeviceRepresentationSpi implements Spi {

    @Override
    public boolean isInternal() {
        return true;
    }

    @Override
    public String getName() {
        return "device-representation";
    }

    @Override
    public Class<? extends Provider> getProviderClass() {
        return DeviceRepresentationProvider.class;
    }

    @Override
    public Class<? extends ProviderFactory> getProviderFactoryClass() {
        return DeviceRepresentationProviderFactory.class;
    }
}
