package org.keycloak.authentication;

import org.keycloak.provider.Provider;

/**
 * Authenticates the client of a request to the token, introspection or revocation endpoints.
 */
public interface ClientAuthenticator extends Provider {
}
