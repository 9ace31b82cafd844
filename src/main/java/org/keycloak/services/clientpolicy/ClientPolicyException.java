package org.keycloak.services.clientpolicy;

import jakarta.ws.rs.core.Response;

/**
 * A client policy refuses a request: an OAuth error code, its description and the HTTP status to answer.
 */
public class ClientPolicyException extends Exception {

    private final String error;
    private final String errorDetail;
    private final Response.Status errorStatus;

    public ClientPolicyException(String error, String errorDetail) {
        this(error, errorDetail, Response.Status.BAD_REQUEST);
    }

    public ClientPolicyException(String error, String errorDetail, Response.Status errorStatus) {
        super(error);
        this.error = error;
        this.errorDetail = errorDetail;
        this.errorStatus = errorStatus;
    }

    public String getError() {
        return error;
    }

    public String getErrorDetail() {
        return errorDetail;
    }

    public Response.Status getErrorStatus() {
        return errorStatus;
    }
}
