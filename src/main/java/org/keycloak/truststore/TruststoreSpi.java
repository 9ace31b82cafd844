/*
 * Registers the truststore SPI by its name and links TruststoreProvider to its factory type;
 * isInternal returns true, and all four methods only return constants.
 */
package org.keycloak.truststore;

import org.keycloak.provider.Provider;
import org.keycloak.provider.ProviderFactory;
import org.keycloak.provider.Spi;

public class TruststoreSpi implements Spi {

    @Override
    public boolean isInternal() {
        return true;
    }

    @Override
    public String getName() {
        return "truststore";
    }

    @Override
    public Class<? extends Provider> getProviderClass() {
        return TruststoreProvider.class;
    }

    @Override
    public Class<? extends ProviderFactory> getProviderFactoryClass() {
        return TruststoreProviderFactory.class;
    }
}
