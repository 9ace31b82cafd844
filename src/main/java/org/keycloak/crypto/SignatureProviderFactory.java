/*
 * Factory type that SignatureSpi names; it adds nothing to ProviderFactory.
 */
package org.keycloak.crypto;

import org.keycloak.provider.ProviderFactory;

public interface SignatureProviderFactory extends ProviderFactory<SignatureProvider> {
}
