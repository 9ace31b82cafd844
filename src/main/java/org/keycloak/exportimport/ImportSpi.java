/*
 * Registers the internal service provider interface named "import", pairing the ImportProvider
 * contract with ImportProviderFactory so that implementations of both are found and created under
 * that name.
 */
package org.keycloak.exportimport;

import org.keycloak.provider.Provider;
import org.keycloak.provider.ProviderFactory;
import org.keycloak.provider.Spi;

public class ImportSpi implements Spi {

    @Override
    public boolean isInternal() {
        return true;
    }

    @Override
    public String getName() {
        return "import";
    }

    @Override
    public Class<? extends Provider> getProviderClass() {
        return ImportProvider.class;
    }

    @Override
    public Class<? extends ProviderFactory> getProviderFactoryClass() {
        return ImportProviderFactory.class;
    }
}
