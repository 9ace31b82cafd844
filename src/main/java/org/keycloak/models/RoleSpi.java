/*
 * Binds the SPI named "role" to RoleProvider and RoleProviderFactory and marks it internal. The
 * four getters are the only behaviour, and the provider framework pairs implementations with this
 * SPI through them.
 */
package org.keycloak.models;

import org.keycloak.provider.Provider;
import org.keycloak.provider.ProviderFactory;
import org.keycloak.provider.Spi;

public class RoleSpi implements Spi {

    @Override
    public boolean isInternal() {
        return true;
    }

    @Override
    public String getName() {
        return "role";
    }

    @Override
    public Class<? extends Provider> getProviderClass() {
        return RoleProvider.class;
    }

    @Override
    public Class<? extends ProviderFactory> getProviderFactoryClass() {
        return RoleProviderFactory.class;
    }
}
