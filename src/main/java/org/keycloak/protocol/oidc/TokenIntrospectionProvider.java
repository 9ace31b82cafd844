package org.keycloak.protocol.oidc;

import org.keycloak.provider.Provider;

/**
 * Answers the token introspection endpoint (RFC 7662) for one token type, named by the token_type_hint.
 */
public interface TokenIntrospectionProvider extends Provider {
}
