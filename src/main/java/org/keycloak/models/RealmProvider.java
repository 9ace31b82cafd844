package org.keycloak.models;

import org.keycloak.provider.Provider;

/**
 * Stores and finds realms.
 */
public interface RealmProvider extends Provider {
}
