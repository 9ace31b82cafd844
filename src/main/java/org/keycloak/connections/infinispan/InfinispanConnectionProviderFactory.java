/*
 * Factory type that InfinispanConnectionSpi registers for Infinispan connection providers.
 */
package org.keycloak.connections.infinispan;

import org.keycloak.provider.ProviderFactory;

public interface InfinispanConnectionProviderFactory extends ProviderFactory<InfinispanConnectionProvider> {
}
