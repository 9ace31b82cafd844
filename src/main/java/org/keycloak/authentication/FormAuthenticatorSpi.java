/*
 * Declares the public form-authenticator SPI, not an internal one. Its FormAuthenticatorFactory
 * implementations create FormAuthenticator providers, which render forms whose parts form actions
 * process. getName gives the SPI's identifier.
 */
package org.keycloak.authentication;

import org.keycloak.provider.Provider;
import org.keycloak.provider.ProviderFactory;
import org.keycloak.provider.Spi;

public class FormAuthenticatorSpi implements Spi {

    @Override
    public boolean isInternal() {
        return false;
    }

    @Override
    public String getName() {
        return "form-authenticator";
    }

    @Override
    public Class<? extends Provider> getProviderClass() {
        return FormAuthenticator.class;
    }

    @Override
    public Class<? extends ProviderFactory> getProviderFactoryClass() {
        return FormAuthenticatorFactory.class;
    }
}
