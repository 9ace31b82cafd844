/*
 * Factory type that CacheRealmProviderSpi names for CacheRealmProvider instances.
 */
package org.keycloak.models.cache;

import org.keycloak.provider.ProviderFactory;

public interface CacheRealmProviderFactory extends ProviderFactory<CacheRealmProvider> {
}
