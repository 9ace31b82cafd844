/*
 * Binds the SPI named "user-sessions" to UserSessionProvider and UserSessionProviderFactory and
 * marks it internal. The four getters return that name and the two interface classes.
 */
package org.keycloak.models;

import org.keycloak.provider.Provider;
import org.keycloak.provider.ProviderFactory;
import org.keycloak.provider.Spi;

public class UserSessionSpi implements Spi {

    @Override
    public boolean isInternal() {
        return true;
    }

    @Override
    public String getName() {
        return "user-sessions";
    }

    @Override
    public Class<? extends Provider> getProviderClass() {
        return UserSessionProvider.class;
    }

    @Override
    public Class<? extends ProviderFactory> getProviderFactoryClass() {
        return UserSessionProviderFactory.class;
    }
}
