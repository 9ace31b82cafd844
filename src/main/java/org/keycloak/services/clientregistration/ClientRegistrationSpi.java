/*
 * Declares the client registration SPI. It ties the name client-registration to
 * ClientRegistrationProvider and its factory type, so session.getProvider can look providers up by
 * id.
 */
package org.keycloak.services.clientregistration;

import org.keycloak.provider.Provider;
import org.keycloak.provider.ProviderFactory;
import org.keycloak.provider.Spi;

public class ClientRegistrationSpi implements Spi {

    @Override
    public boolean isInternal() {
        return true;
    }

    @Override
    public String getName() {
        return "client-registration";
    }

    @Override
    public Class<? extends Provider> getProviderClass() {
        return ClientRegistrationProvider.class;
    }

    @Override
    public Class<? extends ProviderFactory> getProviderFactoryClass() {
        return ClientRegistrationProviderFactory.class;
    }
}
