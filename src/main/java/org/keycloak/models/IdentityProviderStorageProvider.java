package org.keycloak.models;

import org.keycloak.provider.Provider;

/**
 * Stores and finds identity providers.
 */
public interface IdentityProviderStorageProvider extends Provider {
}
