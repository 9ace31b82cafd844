/*
 * Registers an internal SPI named "deployment-state". It pairs the DeploymentStateProvider
 * contract with DeploymentStateProviderFactory, so implementations of that factory are found for
 * it.
 */
package org.keycloak.models;

import org.keycloak.provider.Provider;
import org.keycloak.provider.ProviderFactory;
import org.keycloak.provider.Spi;

public class DeploymentStateSpi implements Spi {

    @Override
    public boolean isInternal() {
        return true;
    }

    @Override
    public String getName() {
        return "deployment-state";
    }

    @Override
    public Class<? extends Provider> getProviderClass() {
        return DeploymentStateProvider.class;
    }

    @Override
    public Class<? extends ProviderFactory> getProviderFactoryClass() {
        return DeploymentStateProviderFactory.class;
    }
}
