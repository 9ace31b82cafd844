/*
 * Binds the SPI named "user" to UserProvider and UserProviderFactory and marks it internal. The
 * four getters return only that name and those two interface classes.
 */
package org.keycloak.models;

import org.keycloak.provider.Provider;
import org.keycloak.provider.ProviderFactory;
import org.keycloak.provider.Spi;

public class UserSpi implements Spi {

    @Override
    public boolean isInternal() {
        return true;
    }

    @Override
    public String getName() {
        return "user";
    }

    @Override
    public Class<? extends Provider> getProviderClass() {
        return UserProvider.class;
    }

    @Override
    public Class<? extends ProviderFactory> getProviderFactoryClass() {
        return UserProviderFactory.class;
    }
}
