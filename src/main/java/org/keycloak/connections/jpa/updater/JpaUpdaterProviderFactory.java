/*
 * Factory type for JPA updater providers, registered by JpaUpdaterSpi.
 */
package org.keycloak.connections.jpa.updater;

import org.keycloak.provider.ProviderFactory;

public interface JpaUpdaterProviderFactory extends ProviderFactory<JpaUpdaterProvider> {
}
