package org.keycloak.models;

import org.keycloak.provider.Provider;

/**
 * Stores and finds user sessions.
 */
public interface UserSessionProvider extends Provider {
}
