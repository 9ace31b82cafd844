/*
 * Factory type that UserLoginFailureSpi names for UserLoginFailureProvider instances.
 */
package org.keycloak.models;

import org.keycloak.provider.ProviderFactory;

public interface UserLoginFailureProviderFactory extends ProviderFactory<UserLoginFailureProvider> {
}
