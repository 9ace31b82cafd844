/*
 * Registers identity providers as a public extension point named 'identity-provider'. Providers
 * are IdentityProvider instances built by IdentityProviderFactory implementations, whereas mappers
 * use one type for both roles.
 */
package org.keycloak.broker.provider;

import org.keycloak.provider.Provider;
import org.keycloak.provider.ProviderFactory;
import org.keycloak.provider.Spi;

public class IdentityProviderSpi implements Spi {

    @Override
    public boolean isInternal() {
        return false;
    }

    @Override
    public String getName() {
        return "identity-provider";
    }

    @Override
    public Class<? extends Provider> getProviderClass() {
        return IdentityProvider.class;
    }

    @Override
    public Class<? extends ProviderFactory> getProviderFactoryClass() {
        return IdentityProviderFactory.class;
    }
}
