package org.keycloak.models;

import org.keycloak.provider.Provider;

/**
 * Stores and finds users.
 */
public interface UserProvider extends Provider {
}
