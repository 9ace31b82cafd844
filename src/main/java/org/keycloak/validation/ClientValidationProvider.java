package org.keycloak.validation;

import org.keycloak.provider.Provider;

/**
 * Checks a client's configuration (URLs, grant types, PKCE...) before it is saved.
 */
public interface ClientValidationProvider extends Provider {
}
