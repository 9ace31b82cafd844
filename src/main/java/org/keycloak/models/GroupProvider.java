package org.keycloak.models;

import org.keycloak.provider.Provider;

/**
 * Stores and finds groups.
 */
public interface GroupProvider extends Provider {
}
