/*
 * Maps any Throwable left to it to a JSON error response, using json, which the other mappers in
 * this package share. It first marks the current session's active transaction rollback-only, so
 * nothing written during the failed request is committed. Web exceptions keep their status,
 * duplicates become 409, and everything else is logged and answered with 500.
 */
package org.keycloak.services.error;

import java.util.LinkedHashMap;
import java.util.Map;

import jakarta.inject.Singleton;
import jakarta.ws.rs.WebApplicationException;
import jakarta.ws.rs.core.MediaType;
import jakarta.ws.rs.core.Response;
import jakarta.ws.rs.ext.ExceptionMapper;
import jakarta.ws.rs.ext.Provider;

import org.jboss.logging.Logger;
import org.keycloak.models.KeycloakSession;
import org.keycloak.models.ModelDuplicateException;

import io.quarkus.arc.Arc;

/**
 * Turns what an endpoint throws into an error response: a JAX-RS exception keeps its status, a duplicate object is a
 * 409 Conflict, anything else is logged and answers 500 with {@code {"error":"unknown_error"}}. The request's
 * transaction is rolled back.
 */
@Provider
@Singleton
public class KeycloakErrorHandler implements ExceptionMapper<Throwable> {

    private static final Logger logger = Logger.getLogger(KeycloakErrorHandler.class);

    public static final String UNKNOWN_ERROR = "unknown_error";

    @Override
    public Response toResponse(Throwable throwable) {
        // The session is looked up per call from the Arc container, because this mapper is a
        // singleton shared by all requests.
        KeycloakSession session = Arc.container().instance(KeycloakSession.class).get();
        if (session != null && session.getTransactionManager().isActive()) {
            session.getTransactionManager().setRollbackOnly();
        }
        if (throwable instanceof WebApplicationException) {
            Response response = ((WebApplicationException) throwable).getResponse();
            // A JAX-RS exception that already carries a body is returned unchanged, keeping its
            // status and content.
            if (response.hasEntity()) {
                return response;
            }
            int status = response.getStatus();
            // Without a body, any 5xx reads unknown_error and a known 4xx its reason phrase; e.g.
            // NotFoundException gives 404 {"error":"Not Found"}. A status missing from
            // Response.Status also gets unknown_error.
            return json(status, status >= 500 ? UNKNOWN_ERROR : Response.Status.fromStatusCode(status) == null
                    ? UNKNOWN_ERROR : Response.Status.fromStatusCode(status).getReasonPhrase(), null);
        }
        if (throwable instanceof ModelDuplicateException) {
            // The exception's message goes out as errorMessage with no error key.
            return json(Response.Status.CONFLICT.getStatusCode(), null, throwable.getMessage());
        }
        // Only unexpected errors are logged with their stack trace; the client sees no detail.
        logger.error("Uncaught server error", throwable);
        return json(Response.Status.INTERNAL_SERVER_ERROR.getStatusCode(), UNKNOWN_ERROR, null);
    }

    /**
     * Puts only non-null fields into the body, error before errorMessage because of LinkedHashMap;
     * with both null the body is {}.
     */
    static Response json(int status, String error, String errorMessage) {
        Map<String, String> body = new LinkedHashMap<>();
        if (error != null) {
            body.put("error", error);
        }
        if (errorMessage != null) {
            body.put("errorMessage", errorMessage);
        }
        return Response.status(status).type(MediaType.APPLICATION_JSON_TYPE).entity(body).build();
    }
}
