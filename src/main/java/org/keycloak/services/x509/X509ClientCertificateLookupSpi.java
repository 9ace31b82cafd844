/*
 * Declares the internal SPI named x509cert-lookup. It ties the lookup provider type to its factory
 * type, so a session's getProvider call for the lookup resolves through a factory of that SPI.
 */
package org.keycloak.services.x509;

import org.keycloak.provider.Provider;
import org.keycloak.provider.ProviderFactory;
import org.keycloak.provider.Spi;

public class X509ClientCertificateLookupSpi implements Spi {

    @Override
    public boolean isInternal() {
        return true;
    }

    @Override
    public String getName() {
        return "x509cert-lookup";
    }

    @Override
    public Class<? extends Provider> getProviderClass() {
        return X509ClientCertificateLookup.class;
    }

    @Override
    public Class<? extends ProviderFactory> getProviderFactoryClass() {
        return X509ClientCertificateLookupFactory.class;
    }
}
