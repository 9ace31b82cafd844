/*
 * Registers the internal service provider interface named "export", pairing the ExportProvider
 * contract with ExportProviderFactory so that implementations of both are found and created under
 * that name.
 */
package org.keycloak.exportimport;

import org.keycloak.provider.Provider;
import org.keycloak.provider.ProviderFactory;
import org.keycloak.provider.Spi;

public class ExportSpi implements Spi {

    @Override
    public boolean isInternal() {
        return true;
    }

    @Override
    public String getName() {
        return "export";
    }

    @Override
    public Class<? extends Provider> getProviderClass() {
        return ExportProvider.class;
    }

    @Override
    public Class<? extends ProviderFactory> getProviderFactoryClass() {
        return ExportProviderFactory.class;
    }
}
