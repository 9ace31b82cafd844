/*
 * Factory type through which the deployed-configurations SPI finds its providers.
 */
package org.keycloak.deployment;

import org.keycloak.provider.ProviderFactory;

public interface DeployedConfigurationsProviderFactory extends ProviderFactory<DeployedConfigurationsProvider> {
}
