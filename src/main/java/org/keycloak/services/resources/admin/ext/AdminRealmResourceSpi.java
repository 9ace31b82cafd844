/*
 * Registers the admin realm REST extension point by giving it a name and tying it to
 * AdminRealmResourceProvider and its factory interface.
 */
package org.keycloak.services.resources.admin.ext;

import org.keycloak.provider.Provider;
import org.keycloak.provider.ProviderFactory;
import org.keycloak.provider.Spi;

public class AdminRealmResourceSpi implements Spi {

    @Override
    public boolean isInternal() {
        // ServerInfoAdminResource copies this flag into the internal field of this SPI's entry.
        return false;
    }

    @Override
    public String getName() {
        // This name is the key of this SPI's entry in the server info providers map.
        return "admin-realm-restapi-extension";
    }

    @Override
    public Class<? extends Provider> getProviderClass() {
        return AdminRealmResourceProvider.class;
    }

    @Override
    public Class<? extends ProviderFactory> getProviderFactoryClass() {
        return AdminRealmResourceProviderFactory.class;
    }
}
