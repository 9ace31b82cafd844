/*
 * Provider contract of the deployed-configurations SPI; it declares no methods.
 */
package org.keycloak.deployment;

import org.keycloak.provider.Provider;

public interface DeployedConfigurationsProvider extends Provider {
}
