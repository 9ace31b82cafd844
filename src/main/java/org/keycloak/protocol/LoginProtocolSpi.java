/*
 * Registers the internal login-protocol SPI, tying LoginProtocol implementations such as
 * OIDCLoginProtocol to LoginProtocolFactory, which also sets a protocol's defaults on new clients.
 */
package org.keycloak.protocol;

import org.keycloak.provider.Provider;
import org.keycloak.provider.ProviderFactory;
import org.keycloak.provider.Spi;

public class LoginProtocolSpi implements Spi {

    @Override
    public boolean isInternal() {
        return true;
    }

    @Override
    public String getName() {
        return "login-protocol";
    }

    @Override
    public Class<? extends Provider> getProviderClass() {
        return LoginProtocol.class;
    }

    @Override
    public Class<? extends ProviderFactory> getProviderFactoryClass() {
        return LoginProtocolFactory.class;
    }
}
