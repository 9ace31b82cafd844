/*
 * Registers the internal SPI named oauth2-device-user-code, binding OAuth2DeviceUserCodeProvider
 * to OAuth2DeviceUserCodeProviderFactory; each of its four methods returns a constant.
 */
package org.keycloak.models;

import org.keycloak.provider.Provider;
import org.keycloak.provider.ProviderFactory;
import org.keycloak.provider.Spi;

public class OAuth2DeviceUserCodeSpi implements Spi {

    @Override
    public boolean isInternal() {
        return true;
    }

    @Override
    public String getName() {
        return "oauth2-device-user-code";
    }

    @Override
    public Class<? extends Provider> getProviderClass() {
        return OAuth2DeviceUserCodeProvider.class;
    }

    @Override
    public Class<? extends ProviderFactory> getProviderFactoryClass() {
        return OAuth2DeviceUserCodeProviderFactory.class;
    }
}
