/*
 * Registers the client-description-converter SPI, linking ClientDescriptionConverter to its
 * factory type; unlike the executors, export and import SPIs here, isInternal returns false.
 */
package org.keycloak.exportimport;

import org.keycloak.provider.Provider;
import org.keycloak.provider.ProviderFactory;
import org.keycloak.provider.Spi;

public class ClientDescriptionConverterSpi implements Spi {

    @Override
    public boolean isInternal() {
        return false;
    }

    @Override
    public String getName() {
        return "client-description-converter";
    }

    @Override
    public Class<? extends Provider> getProviderClass() {
        return ClientDescriptionConverter.class;
    }

    @Override
    public Class<? extends ProviderFactory> getProviderFactoryClass() {
        return ClientDescriptionConverterFactory.class;
    }
}
