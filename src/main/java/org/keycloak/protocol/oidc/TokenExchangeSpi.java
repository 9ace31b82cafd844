/*
 * Declares the internal token-exchange SPI, pairing the TokenExchangeProvider type with the
 * TokenExchangeProviderFactory interface, so providers of that type are created through factories
 * of that interface.
 */
package org.keycloak.protocol.oidc;

import org.keycloak.provider.Provider;
import org.keycloak.provider.ProviderFactory;
import org.keycloak.provider.Spi;

public class TokenExchangeSpi implements Spi {

    @Override
    public boolean isInternal() {
        return true;
    }

    @Override
    public String getName() {
        return "token-exchange";
    }

    @Override
    public Class<? extends Provider> getProviderClass() {
        return TokenExchangeProvider.class;
    }

    @Override
    public Class<? extends ProviderFactory> getProviderFactoryClass() {
        return TokenExchangeProviderFactory.class;
    }
}
