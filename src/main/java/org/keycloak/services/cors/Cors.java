package org.keycloak.services.cors;

import org.keycloak.provider.Provider;

/**
 * Adds the CORS headers (Access-Control-*) to the responses of endpoints that browsers call cross-origin.
 */
public interface Cors extends Provider {
}
