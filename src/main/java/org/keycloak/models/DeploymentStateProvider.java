/*
 * Provider contract of the deployment-state SPI; it declares no methods of its own.
 */
package org.keycloak.models;

import org.keycloak.provider.Provider;

public interface DeploymentStateProvider extends Provider {
}
