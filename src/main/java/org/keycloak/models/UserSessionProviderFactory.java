/*
 * Factory type that UserSessionSpi names for UserSessionProvider instances.
 */
package org.keycloak.models;

import org.keycloak.provider.ProviderFactory;

public interface UserSessionProviderFactory extends ProviderFactory<UserSessionProvider> {
}
