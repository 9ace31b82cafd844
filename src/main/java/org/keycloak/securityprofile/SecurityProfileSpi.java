/*
 * Declares the internal SPI named security-profile and binds SecurityProfileProvider to
 * SecurityProfileProviderFactory, so factories of that type are registered under this SPI.
 */
package org.keycloak.securityprofile;

import org.keycloak.provider.Provider;
import org.keycloak.provider.ProviderFactory;
import org.keycloak.provider.Spi;

public class SecurityProfileSpi implements Spi {

    @Override
    public boolean isInternal() {
        return true;
    }

    @Override
    public String getName() {
        return "security-profile";
    }

    @Override
    public Class<? extends Provider> getProviderClass() {
        return SecurityProfileProvider.class;
    }

    @Override
    public Class<? extends ProviderFactory> getProviderFactoryClass() {
        return SecurityProfileProviderFactory.class;
    }
}
