/*
 * Declares the realm-restapi-extension SPI, pairing RealmResourceProvider with
 * RealmResourceProviderFactory, with isInternal returning false, unlike AccountResourceSpi.
 */
package org.keycloak.services.resource;

import org.keycloak.provider.Provider;
import org.keycloak.provider.ProviderFactory;
import org.keycloak.provider.Spi;

public class RealmResourceSPI implements Spi {

    @Override
    public boolean isInternal() {
        return false;
    }

    @Override
    public String getName() {
        // The SPI name; it differs from the provider type's name.
        return "realm-restapi-extension";
    }

    @Override
    public Class<? extends Provider> getProviderClass() {
        return RealmResourceProvider.class;
    }

    @Override
    public Class<? extends ProviderFactory> getProviderFactoryClass() {
        return RealmResourceProviderFactory.class;
    }
}
