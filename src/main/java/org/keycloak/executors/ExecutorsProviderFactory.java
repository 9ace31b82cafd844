/*
 * Marks the factories that create ExecutorsProvider instances for the executors SPI.
 */
package org.keycloak.executors;

import org.keycloak.provider.ProviderFactory;

public interface ExecutorsProviderFactory extends ProviderFactory<ExecutorsProvider> {
}
