/*
 * Describes the internal SPI named "group", which ties the GroupProvider type to
 * GroupProviderFactory so providers of this SPI are created through that factory type.
 */
package org.keycloak.models;

import org.keycloak.provider.Provider;
import org.keycloak.provider.ProviderFactory;
import org.keycloak.provider.Spi;

public class GroupSpi implements Spi {

    @Override
    public boolean isInternal() {
        return true;
    }

    @Override
    public String getName() {
        return "group";
    }

    @Override
    public Class<? extends Provider> getProviderClass() {
        return GroupProvider.class;
    }

    @Override
    public Class<? extends ProviderFactory> getProviderFactoryClass() {
        return GroupProviderFactory.class;
    }
}
