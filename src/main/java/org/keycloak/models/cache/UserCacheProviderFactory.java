/*
 * Factory type that CacheUserProviderSpi names for UserCache instances.
 */
package org.keycloak.models.cache;

import org.keycloak.provider.ProviderFactory;

public interface UserCacheProviderFactory extends ProviderFactory<UserCache> {
}
