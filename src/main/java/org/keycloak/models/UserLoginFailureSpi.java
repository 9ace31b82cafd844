/*
 * Binds the SPI named "login-failure" to UserLoginFailureProvider and
 * UserLoginFailureProviderFactory and marks it internal. The four getters return only that name
 * and those two interface classes.
 */
package org.keycloak.models;

import org.keycloak.provider.Provider;
import org.keycloak.provider.ProviderFactory;
import org.keycloak.provider.Spi;

public class UserLoginFailureSpi implements Spi {

    @Override
    public boolean isInternal() {
        return true;
    }

    @Override
    public String getName() {
        return "login-failure";
    }

    @Override
    public Class<? extends Provider> getProviderClass() {
        return UserLoginFailureProvider.class;
    }

    @Override
    public Class<? extends ProviderFactory> getProviderFactoryClass() {
        return UserLoginFailureProviderFactory.class;
    }
}
