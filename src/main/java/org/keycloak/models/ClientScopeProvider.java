package org.keycloak.models;

import org.keycloak.provider.Provider;

/**
 * Stores and finds client scopes.
 */
public interface ClientScopeProvider extends Provider {
}
