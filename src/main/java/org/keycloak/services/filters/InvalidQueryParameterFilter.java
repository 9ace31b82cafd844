/*
 * Runs before resource matching and rejects any request whose query parameter names or values hold
 * ISO control characters. It answers 400 with {"error":"invalid_request"} through abortWith, so no
 * resource method is reached.
 */
package org.keycloak.services.filters;

import java.util.List;
import java.util.Map;

import jakarta.annotation.Priority;
import jakarta.inject.Singleton;
import jakarta.ws.rs.container.ContainerRequestContext;
import jakarta.ws.rs.container.ContainerRequestFilter;
import jakarta.ws.rs.container.PreMatching;
import jakarta.ws.rs.core.MediaType;
import jakarta.ws.rs.core.Response;
import jakarta.ws.rs.ext.Provider;

/**
 * Refuses a request whose query parameters carry control characters (such as a NUL byte) with 400 invalid_request.
 */
@Provider
@PreMatching
@Singleton
@Priority(10)
public class InvalidQueryParameterFilter implements ContainerRequestFilter {

    @Override
    public void filter(ContainerRequestContext requestContext) {
        for (Map.Entry<String, List<String>> param : requestContext.getUriInfo().getQueryParameters().entrySet()) {
            // Both the name and every value of a parameter are checked; the first bad one aborts
            // the request.
            if (invalid(param.getKey()) || param.getValue().stream().anyMatch(InvalidQueryParameterFilter::invalid)) {
                requestContext.abortWith(Response.status(Response.Status.BAD_REQUEST).type(MediaType.APPLICATION_JSON_TYPE)
                        .entity(Map.of("error", "invalid_request")).build());
                // abortWith has already set the response, so further parameters are not examined.
                return;
            }
        }
    }

    private static boolean invalid(String value) {
        return value.chars().anyMatch(c -> Character.isISOControl(c) && c != '\t' && c != '\n' && c != '\r');
    }
}
