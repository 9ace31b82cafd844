package org.keycloak.services.managers;

import jakarta.ws.rs.NotAuthorizedException;
import jakarta.ws.rs.core.HttpHeaders;

import org.keycloak.models.KeycloakSession;
import org.keycloak.representations.AccessToken;

/**
 * Authenticates the requests of applications that send a bearer access token (the admin REST API).
 */
public class AppAuthManager {

    public static final String BEARER = "Bearer";

    /**
     * The token of the request's {@code Authorization: Bearer <token>} header; 401 when the request has none.
     */
    public static String extractAuthorizationHeaderToken(HttpHeaders headers) {
        String header = headers.getHeaderString(HttpHeaders.AUTHORIZATION);
        if (header != null) {
            String[] split = header.trim().split("\\s+");
            if (split.length == 2 && split[0].equalsIgnoreCase(BEARER)) {
                return split[1];
            }
        }
        throw new NotAuthorizedException(BEARER);
    }

    /**
     * Verifies a bearer access token (signature with the realm keys, expiry, issuer, user session) and returns it.
     * The realm keys and the token layer do not exist yet: every token is rejected with 401.
     */
    public AccessToken authenticateBearerToken(KeycloakSession session, String tokenString) {
        throw new NotAuthorizedException(BEARER);
    }
}
