package org.keycloak.headers;

import jakarta.ws.rs.container.ContainerRequestContext;
import jakarta.ws.rs.container.ContainerResponseContext;

import org.keycloak.provider.Provider;

/**
 * Adds the browser security headers (X-Frame-Options, Content-Security-Policy, ...) to the responses.
 */
public interface SecurityHeadersProvider extends Provider {

    void addHeaders(ContainerRequestContext requestContext, ContainerResponseContext responseContext);
}
