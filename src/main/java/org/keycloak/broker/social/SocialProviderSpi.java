/*
 * Declares the non-internal "social" SPI, pairing SocialIdentityProvider with
 * SocialIdentityProviderFactory so that factories of that type belong to this SPI.
 */
package org.keycloak.broker.social;

import org.keycloak.provider.Provider;
import org.keycloak.provider.ProviderFactory;
import org.keycloak.provider.Spi;

public class SocialProviderSpi implements Spi {

    @Override
    public boolean isInternal() {
        return false;
    }

    @Override
    public String getName() {
        return "social";
    }

    @Override
    public Class<? extends Provider> getProviderClass() {
        return SocialIdentityProvider.class;
    }

    @Override
    public Class<? extends ProviderFactory> getProviderFactoryClass() {
        return SocialIdentityProviderFactory.class;
    }
}
