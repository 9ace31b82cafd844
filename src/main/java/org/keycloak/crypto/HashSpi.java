/*
 * Declares the internal "hash" SPI, tying HashProvider to HashProviderFactory so factories such as
 * SHA512HashProviderFactory are found under it.
 */
package org.keycloak.crypto;

import org.keycloak.provider.Provider;
import org.keycloak.provider.ProviderFactory;
import org.keycloak.provider.Spi;

public class HashSpi implements Spi {

    @Override
    public boolean isInternal() {
        return true;
    }

    @Override
    public String getName() {
        return "hash";
    }

    @Override
    public Class<? extends Provider> getProviderClass() {
        return HashProvider.class;
    }

    @Override
    public Class<? extends ProviderFactory> getProviderFactoryClass() {
        return HashProviderFactory.class;
    }
}
