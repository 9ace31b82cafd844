/*
 * Registers the internal ciba-auth-channel SPI. It ties the channel provider type to its factory
 * type, so implementations such as the HTTP channel can be created for each session and configured
 * under that name.
 */
package org.keycloak.protocol.oidc.grants.ciba.channel;

import org.keycloak.provider.Provider;
import org.keycloak.provider.ProviderFactory;
import org.keycloak.provider.Spi;

public class AuthenticationChannelSpi implements Spi {

    @Override
    public boolean isInternal() {
        return true;
    }

    @Override
    public String getName() {
        return "ciba-auth-channel";
    }

    @Override
    public Class<? extends Provider> getProviderClass() {
        return AuthenticationChannelProvider.class;
    }

    @Override
    public Class<? extends ProviderFactory> getProviderFactoryClass() {
        return AuthenticationChannelProviderFactory.class;
    }
}
