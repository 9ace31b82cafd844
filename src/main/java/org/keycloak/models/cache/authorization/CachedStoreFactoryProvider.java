/*
 * Adds no members to StoreFactory. It serves as the provider type of the "authorization-cache"
 * SPI.
 */
package org.keycloak.models.cache.authorization;

import org.keycloak.authorization.store.StoreFactory;

public interface CachedStoreFactoryProvider extends StoreFactory {
}
