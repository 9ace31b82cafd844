/*
 * Declares the deployed-configurations SPI and reports it as internal. It ties the SPI's name to
 * the provider and factory interfaces that any implementation must use.
 */
package org.keycloak.deployment;

import org.keycloak.provider.Provider;
import org.keycloak.provider.ProviderFactory;
import org.keycloak.provider.Spi;

public class DeployedConfigurationsSpi implements Spi {

    @Override
    public boolean isInternal() {
        return true;
    }

    @Override
    public String getName() {
        return "deployed-configurations";
    }

    @Override
    public Class<? extends Provider> getProviderClass() {
        return DeployedConfigurationsProvider.class;
    }

    @Override
    public Class<? extends ProviderFactory> getProviderFactoryClass() {
        return DeployedConfigurationsProviderFactory.class;
    }
}
