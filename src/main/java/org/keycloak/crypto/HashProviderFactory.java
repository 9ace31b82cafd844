/*
 * Factory type that HashSpi names; it adds nothing to ProviderFactory.
 */
package org.keycloak.crypto;

import org.keycloak.provider.ProviderFactory;

public interface HashProviderFactory extends ProviderFactory<HashProvider> {
}
