/*
 * Declares the internal SPI named scripting and binds ScriptingProvider to
 * ScriptingProviderFactory, so factories of that type are registered under this SPI.
 */
package org.keycloak.scripting;

import org.keycloak.provider.Provider;
import org.keycloak.provider.ProviderFactory;
import org.keycloak.provider.Spi;

public class ScriptingSpi implements Spi {

    @Override
    public boolean isInternal() {
        return true;
    }

    @Override
    public String getName() {
        return "scripting";
    }

    @Override
    public Class<? extends Provider> getProviderClass() {
        return ScriptingProvider.class;
    }

    @Override
    public Class<? extends ProviderFactory> getProviderFactoryClass() {
        return ScriptingProviderFactory.class;
    }
}
