/*
 * Response filter that hands every response to the session's SecurityHeadersProvider, which adds
 * the headers. The filter is a singleton, so it looks up the current request's KeycloakSession
 * from the Arc container on each call.
 */
package org.keycloak.services.filters;

import jakarta.annotation.Priority;
import jakarta.inject.Singleton;
import jakarta.ws.rs.container.ContainerRequestContext;
import jakarta.ws.rs.container.ContainerResponseContext;
import jakarta.ws.rs.container.ContainerResponseFilter;
import jakarta.ws.rs.ext.Provider;

import org.keycloak.headers.SecurityHeadersProvider;
import org.keycloak.models.KeycloakSession;

import io.quarkus.arc.Arc;

/**
 * Adds the security headers of the realm (X-Frame-Options, Content-Security-Policy, ...) to every response.
 */
@Provider
@Singleton
@Priority(10)
public class KeycloakSecurityHeadersFilter implements ContainerResponseFilter {

    @Override
    public void filter(ContainerRequestContext requestContext, ContainerResponseContext responseContext) {
        KeycloakSession session = Arc.container().instance(KeycloakSession.class).get();
        SecurityHeadersProvider headers = session.getProvider(SecurityHeadersProvider.class);
        // Without a provider the response is left unchanged.
        if (headers != null) {
            headers.addHeaders(requestContext, responseContext);
        }
    }
}
