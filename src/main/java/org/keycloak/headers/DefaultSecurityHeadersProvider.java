package org.keycloak.headers;

import java.util.LinkedHashMap;
import java.util.Map;

import jakarta.ws.rs.container.ContainerRequestContext;
import jakarta.ws.rs.container.ContainerResponseContext;
import jakarta.ws.rs.core.MultivaluedMap;

import org.keycloak.models.KeycloakSession;

/**
 * Adds the default browser security headers that a response does not already carry.
 * The per-realm values (realm browser security headers) are not read yet: the realm model has no accessor for them.
 */
public class DefaultSecurityHeadersProvider implements SecurityHeadersProvider {

    private static final Map<String, String> DEFAULT_HEADERS = new LinkedHashMap<>();

    static {
        DEFAULT_HEADERS.put("X-Frame-Options", "SAMEORIGIN");
        DEFAULT_HEADERS.put("Content-Security-Policy", "frame-src 'self'; frame-ancestors 'self'; object-src 'none';");
        DEFAULT_HEADERS.put("X-Robots-Tag", "none");
        DEFAULT_HEADERS.put("X-Content-Type-Options", "nosniff");
        DEFAULT_HEADERS.put("Referrer-Policy", "no-referrer");
        DEFAULT_HEADERS.put("Strict-Transport-Security", "max-age=31536000; includeSubDomains");
    }

    private final KeycloakSession session;

    public DefaultSecurityHeadersProvider(KeycloakSession session) {
        this.session = session;
    }

    @Override
    public void addHeaders(ContainerRequestContext requestContext, ContainerResponseContext responseContext) {
        MultivaluedMap<String, Object> headers = responseContext.getHeaders();
        DEFAULT_HEADERS.forEach((name, value) -> {
            if (!headers.containsKey(name)) {
                headers.putSingle(name, value);
            }
        });
    }

    @Override
    public void close() {
    }
}
