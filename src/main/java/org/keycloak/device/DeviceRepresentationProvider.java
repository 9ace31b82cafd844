/*
 * Provider contract of the device-representation SPI; it declares no methods.
 */
package org.keycloak.device;

import org.keycloak.provider.Provider;

public interface DeviceRepresentationProvider extends Provider {
}
