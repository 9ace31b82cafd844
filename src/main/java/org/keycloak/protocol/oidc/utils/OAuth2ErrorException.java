/*
 * Carries an OAuth error code and description together with a prepared JSON response, which JAX-RS
 * sends when the exception leaves a resource method. Every constructor path builds that response
 * through build(). The public constructor makes plain errors, and bearer() goes through the
 * private constructor so that it can add a WWW-Authenticate challenge. getError and
 * getErrorDescription let callers record or rethrow the error without reading the response body.
 */
package org.keycloak.protocol.oidc.utils;

import java.util.LinkedHashMap;
import java.util.Map;

import jakarta.ws.rs.WebApplicationException;
import jakarta.ws.rs.core.MediaType;
import jakarta.ws.rs.core.Response;

/**
 * An OAuth 2.0 error answer (RFC 6749 section 5.2): {@code {"error": ..., "error_description": ...}} with its status.
 */
public class OAuth2ErrorException extends WebApplicationException {

    public static final String INVALID_REQUEST = "invalid_request";
    public static final String INVALID_CLIENT = "invalid_client";
    public static final String INVALID_GRANT = "invalid_grant";
    public static final String UNAUTHORIZED_CLIENT = "unauthorized_client";
    public static final String UNSUPPORTED_GRANT_TYPE = "unsupported_grant_type";
    public static final String INVALID_SCOPE = "invalid_scope";
    public static final String INVALID_TOKEN = "invalid_token";
    public static final String UNSUPPORTED_TOKEN_TYPE = "unsupported_token_type";
    public static final String INSUFFICIENT_SCOPE = "insufficient_scope";

    private final String error;
    private final String errorDescription;

    public OAuth2ErrorException(String error, String errorDescription, Response.Status status) {
        // The description doubles as the exception message, and the response is fixed at
        // construction.
        super(errorDescription, build(error, errorDescription, status, null));
        this.error = error;
        this.errorDescription = errorDescription;
    }

    /**
     * An error of a bearer-token protected resource, with its {@code WWW-Authenticate} challenge (RFC 6750 section 3).
     */
    public static OAuth2ErrorException bearer(String realm, String error, String errorDescription, Response.Status status) {
        // Values are inserted between quotes as given. For example, realm demo with invalid_token
        // gives Bearer realm="demo", error="invalid_token", error_description="...".
        String challenge = "Bearer realm=\"" + realm + "\", error=\"" + error + "\", error_description=\""
                + errorDescription + "\"";
        return new OAuth2ErrorException(error, errorDescription, build(error, errorDescription, status, challenge));
    }

    private OAuth2ErrorException(String error, String errorDescription, Response response) {
        super(errorDescription, response);
        this.error = error;
        this.errorDescription = errorDescription;
    }

    public String getError() {
        return error;
    }

    public String getErrorDescription() {
        return errorDescription;
    }

    private static Response build(String error, String errorDescription, Response.Status status, String challenge) {
        Map<String, String> body = new LinkedHashMap<>();
        body.put("error", error);
        // "error" is always present; a null description leaves its key out rather than writing
        // null.
        if (errorDescription != null) {
            body.put("error_description", errorDescription);
        }
        // Every error answer carries no-store and no-cache, so neither caches nor older HTTP/1.0
        // clients keep it.
        Response.ResponseBuilder builder = Response.status(status).type(MediaType.APPLICATION_JSON_TYPE).entity(body)
                .header("Cache-Control", "no-store").header("Pragma", "no-cache");
        // Only bearer() passes a challenge; plain errors have no WWW-Authenticate header.
        if (challenge != null) {
            builder.header("WWW-Authenticate", challenge);
        }
        return builder.build();
    }
}
