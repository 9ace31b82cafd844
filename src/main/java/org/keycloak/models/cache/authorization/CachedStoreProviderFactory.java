/*
 * Factory type that CachedStoreFactorySpi names for CachedStoreFactoryProvider instances.
 */
package org.keycloak.models.cache.authorization;

import org.keycloak.provider.ProviderFactory;

public interface CachedStoreProviderFactory extends ProviderFactory<CachedStoreFactoryProvider> {
}
