/*
 * Registers the SPI named executors, linking ExecutorsProvider to ExecutorsProviderFactory;
 * isInternal returns true, so it is declared as an internal SPI.
 */
package org.keycloak.executors;

import org.keycloak.provider.Provider;
import org.keycloak.provider.ProviderFactory;
import org.keycloak.provider.Spi;

public class ExecutorsSpi implements Spi {

    @Override
    public boolean isInternal() {
        return true;
    }

    @Override
    public String getName() {
        return "executors";
    }

    @Override
    public Class<? extends Provider> getProviderClass() {
        return ExecutorsProvider.class;
    }

    @Override
    public Class<? extends ProviderFactory> getProviderFactoryClass() {
        return ExecutorsProviderFactory.class;
    }
}
