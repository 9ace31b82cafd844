/*
 * Declares the "security-headers" SPI, linking SecurityHeadersProvider to
 * SecurityHeadersProviderFactory. Unlike the "login" SPI, isInternal returns true for it.
 */
package org.keycloak.headers;

import org.keycloak.provider.Provider;
import org.keycloak.provider.ProviderFactory;
import org.keycloak.provider.Spi;

public class SecurityHeadersSpi implements Spi {

    @Override
    public boolean isInternal() {
        return true;
    }

    @Override
    public String getName() {
        return "security-headers";
    }

    @Override
    public Class<? extends Provider> getProviderClass() {
        return SecurityHeadersProvider.class;
    }

    @Override
    public Class<? extends ProviderFactory> getProviderFactoryClass() {
        return SecurityHeadersProviderFactory.class;
    }
}
