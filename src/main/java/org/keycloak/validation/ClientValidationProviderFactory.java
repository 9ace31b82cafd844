/*
 * Factory contract, registered by the client-validation SPI, for creating ClientValidationProvider
 * instances.
 */
package org.keycloak.validation;

import org.keycloak.provider.ProviderFactory;

public interface ClientValidationProviderFactory extends ProviderFactory<ClientValidationProvider> {
}
