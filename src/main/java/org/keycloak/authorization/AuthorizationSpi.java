/*
 * Declares the internal "authorization" SPI, pairing AuthorizationProvider with
 * AuthorizationProviderFactory as its provider and factory types.
 */
package org.keycloak.authorization;

import org.keycloak.provider.Provider;
import org.keycloak.provider.ProviderFactory;
import org.keycloak.provider.Spi;

public class AuthorizationSpi implements Spi {

    @Override
    public boolean isInternal() {
        return true;
    }

    @Override
    public String getName() {
        return "authorization";
    }

    @Override
    public Class<? extends Provider> getProviderClass() {
        return AuthorizationProvider.class;
    }

    @Override
    public Class<? extends ProviderFactory> getProviderFactoryClass() {
        return AuthorizationProviderFactory.class;
    }
}
