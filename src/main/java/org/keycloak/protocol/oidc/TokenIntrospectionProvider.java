package org.keycloak.protocol.oidc;

import jakarta.ws.rs.core.Response;

import org.keycloak.provider.Provider;

/**
 * Answers the token introspection endpoint (RFC 7662) for one token type, named by the token_type_hint.
 */
public interface TokenIntrospectionProvider extends Provider {

    /**
     * The introspection response of the token: {@code {"active": false}} unless it is a valid token of this realm
     * whose session is still active, else its claims with {@code "active": true}.
     */
    Response introspect(String token);
}
