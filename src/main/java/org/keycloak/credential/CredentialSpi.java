/*
 * Registers the credential SPI under the name credential, pairing CredentialProvider with its
 * factory; unlike the connection and cookie SPIs here, it is not marked internal.
 */
package org.keycloak.credential;

import org.keycloak.provider.Provider;
import org.keycloak.provider.ProviderFactory;
import org.keycloak.provider.Spi;

public class CredentialSpi implements Spi {

    @Override
    public boolean isInternal() {
        return false;
    }

    @Override
    public String getName() {
        return "credential";
    }

    @Override
    public Class<? extends Provider> getProviderClass() {
        return CredentialProvider.class;
    }

    @Override
    public Class<? extends ProviderFactory> getProviderFactoryClass() {
        return CredentialProviderFactory.class;
    }
}
