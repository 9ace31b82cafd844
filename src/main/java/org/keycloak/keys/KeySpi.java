/*
 * Declares the internal "keys" SPI, pairing KeyProvider with KeyProviderFactory so that factories
 * for key provider components are found under that name.
 */
package org.keycloak.keys;

import org.keycloak.provider.Provider;
import org.keycloak.provider.ProviderFactory;
import org.keycloak.provider.Spi;

public class KeySpi implements Spi {

    @Override
    public boolean isInternal() {
        return true;
    }

    @Override
    public String getName() {
        return "keys";
    }

    @Override
    public Class<? extends Provider> getProviderClass() {
        return KeyProvider.class;
    }

    @Override
    public Class<? extends ProviderFactory> getProviderFactoryClass() {
        return KeyProviderFactory.class;
    }
}
