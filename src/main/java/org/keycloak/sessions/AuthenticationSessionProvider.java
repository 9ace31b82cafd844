package org.keycloak.sessions;

import org.keycloak.provider.Provider;

/**
 * Stores and finds authentication sessions.
 */
public interface AuthenticationSessionProvider extends Provider {
}
