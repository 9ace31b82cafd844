/*
 * Marks the factory type that the deployment-state SPI uses to build DeploymentStateProvider
 * instances.
 */
package org.keycloak.models;

import org.keycloak.provider.ProviderFactory;

public interface DeploymentStateProviderFactory extends ProviderFactory<DeploymentStateProvider> {
}
