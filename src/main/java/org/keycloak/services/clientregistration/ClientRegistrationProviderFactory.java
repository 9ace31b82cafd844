/*
 * Marks the factories of the client registration SPI, the factory type that ClientRegistrationSpi
 * names.
 */
package org.keycloak.services.clientregistration;

import org.keycloak.provider.ProviderFactory;

public interface ClientRegistrationProviderFactory extends ProviderFactory<ClientRegistrationProvider> {
}
