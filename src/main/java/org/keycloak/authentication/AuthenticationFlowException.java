package org.keycloak.authentication;

import jakarta.ws.rs.core.Response;

/**
 * An authentication flow failed; the response, when there is one, is the page to show.
 */
public class AuthenticationFlowException extends RuntimeException {

    private final AuthenticationFlowError error;
    private final Response response;

    public AuthenticationFlowException(AuthenticationFlowError error) {
        this(error, null);
    }

    public AuthenticationFlowException(AuthenticationFlowError error, Response response) {
        super(error.name());
        this.error = error;
        this.response = response;
    }

    public AuthenticationFlowError getError() {
        return error;
    }

    public Response getResponse() {
        return response;
    }
}
