/*
 * Factory type through which the device-representation SPI finds its providers.
 */
package org.keycloak.device;

import org.keycloak.provider.ProviderFactory;

public interface DeviceRepresentationProviderFactory extends ProviderFactory<DeviceRepresentationProvider> {
}
