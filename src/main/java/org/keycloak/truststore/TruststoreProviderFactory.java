/*
 * Factory contract whose implementations create TruststoreProvider instances for outgoing TLS
 * trust.
 */
package org.keycloak.truststore;

import org.keycloak.provider.ProviderFactory;

public interface TruststoreProviderFactory extends ProviderFactory<TruststoreProvider> {
}
