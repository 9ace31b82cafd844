/*
 * Factory type that CachePublicKeyProviderSpi names for CachePublicKeyProvider instances.
 */
package org.keycloak.models.cache;

import org.keycloak.provider.ProviderFactory;

public interface CachePublicKeyProviderFactory extends ProviderFactory<CachePublicKeyProvider> {
}
