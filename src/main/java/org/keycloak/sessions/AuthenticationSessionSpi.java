/*
 * Declares the internal SPI named authentication-sessions. It links the
 * AuthenticationSessionProvider type to its factory type so sessions can obtain a provider through
 * a registered factory.
 */
package org.keycloak.sessions;

import org.keycloak.provider.Provider;
import org.keycloak.provider.ProviderFactory;
import org.keycloak.provider.Spi;

public class AuthenticationSessionSpi implements Spi {

    @Override
    public boolean isInternal() {
        return true;
    }

    @Override
    public String getName() {
        return "authentication-sessions";
    }

    @Override
    public Class<? extends Provider> getProviderClass() {
        return AuthenticationSessionProvider.class;
    }

    @Override
    public Class<? extends ProviderFactory> getProviderFactoryClass() {
        return AuthenticationSessionProviderFactory.class;
    }
}
