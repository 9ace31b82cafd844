/*
 * Declares the internal brute-force-protector SPI, pairing BruteForceProtector as provider type
 * with BruteForceProtectorFactory as factory type, which DefaultBruteForceProtectorFactory
 * implements.
 */
package org.keycloak.services.managers;

import org.keycloak.provider.Provider;
import org.keycloak.provider.ProviderFactory;
import org.keycloak.provider.Spi;

public class BruteForceProtectorSpi implements Spi {

    @Override
    public boolean isInternal() {
        // Internal, so the SPI is meant for the server's own providers rather than for extension
        // providers.
        return true;
    }

    @Override
    public String getName() {
        return "brute-force-protector";
    }

    @Override
    public Class<? extends Provider> getProviderClass() {
        return BruteForceProtector.class;
    }

    @Override
    public Class<? extends ProviderFactory> getProviderFactoryClass() {
        return BruteForceProtectorFactory.class;
    }
}
