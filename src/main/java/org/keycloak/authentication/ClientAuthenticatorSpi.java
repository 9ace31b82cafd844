/*
 * Declares the public client-authenticator SPI, not an internal one. Its
 * ClientAuthenticatorFactory implementations create ClientAuthenticator providers. The string that
 * getName returns is the name the SPI is known by, so renaming it changes that name.
 */
package org.keycloak.authentication;

import org.keycloak.provider.Provider;
import org.keycloak.provider.ProviderFactory;
import org.keycloak.provider.Spi;

public class ClientAuthenticatorSpi implements Spi {

    @Override
    public boolean isInternal() {
        return false;
    }

    @Override
    public String getName() {
        return "client-authenticator";
    }

    @Override
    public Class<? extends Provider> getProviderClass() {
        return ClientAuthenticator.class;
    }

    @Override
    public Class<? extends ProviderFactory> getProviderFactoryClass() {
        return ClientAuthenticatorFactory.class;
    }
}
