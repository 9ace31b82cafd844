/*
 * Declares the internal "cluster" SPI, binding ClusterProvider to ClusterProviderFactory so
 * cluster coordination is supplied through the provider framework.
 */
package org.keycloak.cluster;

import org.keycloak.provider.Provider;
import org.keycloak.provider.ProviderFactory;
import org.keycloak.provider.Spi;

public class ClusterSpi implements Spi {

    @Override
    public boolean isInternal() {
        return true;
    }

    @Override
    public String getName() {
        return "cluster";
    }

    @Override
    public Class<? extends Provider> getProviderClass() {
        return ClusterProvider.class;
    }

    @Override
    public Class<? extends ProviderFactory> getProviderFactoryClass() {
        return ClusterProviderFactory.class;
    }
}
