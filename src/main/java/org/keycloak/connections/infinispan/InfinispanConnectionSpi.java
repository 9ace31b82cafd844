/*
 * Registers the Infinispan connection SPI under the name connections-infinispan, pairing
 * InfinispanConnectionProvider with InfinispanConnectionProviderFactory; it is marked internal,
 * like the other connection SPIs here.
 */
package org.keycloak.connections.infinispan;

import org.keycloak.provider.Provider;
import org.keycloak.provider.ProviderFactory;
import org.keycloak.provider.Spi;

public class InfinispanConnectionSpi implements Spi {

    @Override
    public boolean isInternal() {
        return true;
    }

    @Override
    public String getName() {
        return "connections-infinispan";
    }

    @Override
    public Class<? extends Provider> getProviderClass() {
        return InfinispanConnectionProvider.class;
    }

    @Override
    public Class<? extends ProviderFactory> getProviderFactoryClass() {
        return InfinispanConnectionProviderFactory.class;
    }
}
