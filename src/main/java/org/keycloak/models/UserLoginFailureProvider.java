package org.keycloak.models;

import org.keycloak.provider.Provider;

/**
 * Stores and finds login failures.
 */
public interface UserLoginFailureProvider extends Provider {
}
