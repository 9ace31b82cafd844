/*
 * Declares the "login" SPI, tying the provider type LoginFormsProvider to the factory type
 * LoginFormsProviderFactory. isInternal returns false for this SPI.
 */
package org.keycloak.forms.login;

import org.keycloak.provider.Provider;
import org.keycloak.provider.ProviderFactory;
import org.keycloak.provider.Spi;

public class LoginFormsSpi implements Spi {

    @Override
    public boolean isInternal() {
        return false;
    }

    @Override
    public String getName() {
        return "login";
    }

    @Override
    public Class<? extends Provider> getProviderClass() {
        return LoginFormsProvider.class;
    }

    @Override
    public Class<? extends ProviderFactory> getProviderFactoryClass() {
        return LoginFormsProviderFactory.class;
    }
}
