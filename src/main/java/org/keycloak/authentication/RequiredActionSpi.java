/*
 * Declares the public required-action SPI, not an internal one. Its RequiredActionFactory
 * implementations create RequiredActionProvider instances, the actions a user completes before
 * login finishes. getName gives the SPI's identifier.
 */
package org.keycloak.authentication;

import org.keycloak.provider.Provider;
import org.keycloak.provider.ProviderFactory;
import org.keycloak.provider.Spi;

public class RequiredActionSpi implements Spi {

    @Override
    public boolean isInternal() {
        return false;
    }

    @Override
    public String getName() {
        return "required-action";
    }

    @Override
    public Class<? extends Provider> getProviderClass() {
        return RequiredActionProvider.class;
    }

    @Override
    public Class<? extends ProviderFactory> getProviderFactoryClass() {
        return RequiredActionFactory.class;
    }
}
