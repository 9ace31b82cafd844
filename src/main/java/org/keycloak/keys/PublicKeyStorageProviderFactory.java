/*
 * Factory type for public key storage, adding nothing to ProviderFactory.
 */
package org.keycloak.keys;

import org.keycloak.provider.ProviderFactory;

public interface PublicKeyStorageProviderFactory extends ProviderFactory<PublicKeyStorageProvider> {
}
