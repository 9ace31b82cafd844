/*
 * Registers identity provider mappers as a public extension point named
 * 'identity-provider-mapper'. Both the provider class and the factory class are
 * IdentityProviderMapper, because each mapper implementation is its own factory.
 */
package org.keycloak.broker.provider;

import org.keycloak.provider.Provider;
import org.keycloak.provider.ProviderFactory;
import org.keycloak.provider.Spi;

public class IdentityProviderMapperSpi implements Spi {

    @Override
    public boolean isInternal() {
        return false;
    }

    @Override
    public String getName() {
        return "identity-provider-mapper";
    }

    @Override
    public Class<? extends Provider> getProviderClass() {
        return IdentityProviderMapper.class;
    }

    @Override
    public Class<? extends ProviderFactory> getProviderFactoryClass() {
        // This matches AbstractIdentityProviderMapper.create, which returns the mapper itself.
        return IdentityProviderMapper.class;
    }
}
