/*
 * Declares the account-resource SPI, tying AccountResourceProvider to
 * AccountResourceProviderFactory under one name, with isInternal returning true, unlike
 * RealmResourceSPI.
 */
package org.keycloak.services.resource;

import org.keycloak.provider.Provider;
import org.keycloak.provider.ProviderFactory;
import org.keycloak.provider.Spi;

public class AccountResourceSpi implements Spi {

    @Override
    public boolean isInternal() {
        return true;
    }

    @Override
    public String getName() {
        return "account-resource";
    }

    @Override
    public Class<? extends Provider> getProviderClass() {
        return AccountResourceProvider.class;
    }

    /**
     * Providers of this SPI are found through factories of this type, which create
     * AccountResourceProvider instances.
     */
    @Override
    public Class<? extends ProviderFactory> getProviderFactoryClass() {
        return AccountResourceProviderFactory.class;
    }
}
