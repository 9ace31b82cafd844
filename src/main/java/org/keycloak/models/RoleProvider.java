package org.keycloak.models;

import org.keycloak.provider.Provider;

/**
 * Stores and finds roles.
 */
public interface RoleProvider extends Provider {
}
