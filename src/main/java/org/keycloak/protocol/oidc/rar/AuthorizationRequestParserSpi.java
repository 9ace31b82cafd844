/*
 * Declares the internal SPI named authorization-request-parser. It pairs the
 * AuthorizationRequestParserProvider interface with its factory interface, so implementations such
 * as the client-scope factory are registered against that name.
 */
package org.keycloak.protocol.oidc.rar;

import org.keycloak.provider.Provider;
import org.keycloak.provider.ProviderFactory;
import org.keycloak.provider.Spi;

public class AuthorizationRequestParserSpi implements Spi {

    @Override
    public boolean isInternal() {
        return true;
    }

    @Override
    public String getName() {
        return "authorization-request-parser";
    }

    @Override
    public Class<? extends Provider> getProviderClass() {
        return AuthorizationRequestParserProvider.class;
    }

    @Override
    public Class<? extends ProviderFactory> getProviderFactoryClass() {
        return AuthorizationRequestParserProviderFactory.class;
    }
}
