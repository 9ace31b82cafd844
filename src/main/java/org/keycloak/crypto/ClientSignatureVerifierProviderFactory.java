/*
 * Factory type that ClientSignatureVerifierSpi names; it adds nothing to ProviderFactory.
 */
package org.keycloak.crypto;

import org.keycloak.provider.ProviderFactory;

public interface ClientSignatureVerifierProviderFactory extends ProviderFactory<ClientSignatureVerifierProvider> {
}
