/*
 * Declares the "cors" SPI, pairing the provider type Cors with the factory type CorsFactory.
 * isInternal returns true, which marks it as an internal SPI.
 */
package org.keycloak.services.cors;

import org.keycloak.provider.Provider;
import org.keycloak.provider.ProviderFactory;
import org.keycloak.provider.Spi;

public class CorsSpi implements Spi {

    @Override
    public boolean isInternal() {
        return true;
    }

    @Override
    public String getName() {
        return "cors";
    }

    @Override
    public Class<? extends Provider> getProviderClass() {
        return Cors.class;
    }

    @Override
    public Class<? extends ProviderFactory> getProviderFactoryClass() {
        return CorsFactory.class;
    }
}
