/*
 * Marks ProviderFactory implementations that create UserProvider instances.
 */
package org.keycloak.models;

import org.keycloak.provider.ProviderFactory;

public interface UserProviderFactory extends ProviderFactory<UserProvider> {
}
