/*
 * Marks the factory type that the client-scope SPI uses to build ClientScopeProvider instances.
 */
package org.keycloak.models;

import org.keycloak.provider.ProviderFactory;

public interface ClientScopeProviderFactory extends ProviderFactory<ClientScopeProvider> {
}
