package org.keycloak.protocol.oidc.rar;

import org.keycloak.provider.Provider;

/**
 * Parses the scope (or authorization_details) parameter of an authorization request into requested items.
 */
public interface AuthorizationRequestParserProvider extends Provider {
}
