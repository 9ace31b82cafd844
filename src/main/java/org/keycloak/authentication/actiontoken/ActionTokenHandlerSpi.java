/*
 * Declares the public action-token-handler SPI, not an internal one. Its ActionTokenHandlerFactory
 * implementations create ActionTokenHandler providers, each handling one token type. getName gives
 * the SPI's identifier, which lookups rely on.
 */
package org.keycloak.authentication.actiontoken;

import org.keycloak.provider.Provider;
import org.keycloak.provider.ProviderFactory;
import org.keycloak.provider.Spi;

public class ActionTokenHandlerSpi implements Spi {

    @Override
    public boolean isInternal() {
        return false;
    }

    @Override
    public String getName() {
        return "action-token-handler";
    }

    @Override
    public Class<? extends Provider> getProviderClass() {
        return ActionTokenHandler.class;
    }

    @Override
    public Class<? extends ProviderFactory> getProviderFactoryClass() {
        return ActionTokenHandlerFactory.class;
    }
}
