/*
 * Factory type for StoreFactory providers; it adds nothing to ProviderFactory.
 */
package org.keycloak.authorization.store;

import org.keycloak.provider.ProviderFactory;

public interface AuthorizationStoreFactory extends ProviderFactory<StoreFactory> {
}
