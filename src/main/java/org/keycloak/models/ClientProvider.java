package org.keycloak.models;

import org.keycloak.provider.Provider;

/**
 * Stores and finds clients.
 */
public interface ClientProvider extends Provider {
}
