/*
 * Marks the factory type that the client SPI uses to build ClientProvider instances.
 */
package org.keycloak.models;

import org.keycloak.provider.ProviderFactory;

public interface ClientProviderFactory extends ProviderFactory<ClientProvider> {
}
