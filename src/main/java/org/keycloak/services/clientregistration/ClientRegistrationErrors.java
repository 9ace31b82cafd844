/*
 * Builds the JSON error answers of the client registration service as WebApplicationExceptions
 * that callers throw, so the prepared response is what gets sent. Each helper fixes the error code
 * and the status: invalid_token gives 401, insufficient_scope 403, and invalid_client_metadata and
 * invalid_redirect_uri 400.
 */
package org.keycloak.services.clientregistration;

import java.util.LinkedHashMap;
import java.util.Map;

import jakarta.ws.rs.WebApplicationException;
import jakarta.ws.rs.core.MediaType;
import jakarta.ws.rs.core.Response;

/**
 * The error answers of the client registration service: {@code {"error": ..., "error_description": ...}}
 * (RFC 7591 section 3.2.2 for the client metadata, RFC 6750 for the tokens).
 */
public final class ClientRegistrationErrors {

    public static final String INVALID_REDIRECT_URI = "invalid_redirect_uri";
    public static final String INVALID_CLIENT_METADATA = "invalid_client_metadata";
    public static final String INVALID_TOKEN = "invalid_token";
    public static final String INSUFFICIENT_SCOPE = "insufficient_scope";

    private ClientRegistrationErrors() {
    }

    public static WebApplicationException error(String error, String description, Response.Status status) {
        // A LinkedHashMap keeps error ahead of error_description in the JSON.
        Map<String, String> body = new LinkedHashMap<>();
        body.put("error", error);
        body.put("error_description", description);
        // The description serves both as the exception message and as the error_description in the
        // body.
        return new WebApplicationException(description, Response.status(status).type(MediaType.APPLICATION_JSON_TYPE)
                .entity(body).build());
    }

    public static WebApplicationException invalidToken(String description) {
        return error(INVALID_TOKEN, description, Response.Status.UNAUTHORIZED);
    }

    public static WebApplicationException forbidden() {
        return error(INSUFFICIENT_SCOPE, "Forbidden", Response.Status.FORBIDDEN);
    }

    public static WebApplicationException invalidMetadata(String description) {
        return error(INVALID_CLIENT_METADATA, description, Response.Status.BAD_REQUEST);
    }

    public static WebApplicationException invalidRedirectUri(String description) {
        return error(INVALID_REDIRECT_URI, description, Response.Status.BAD_REQUEST);
    }
}
