/*
 * Maps a bean validation failure to a 400 JSON body listing each violated constraint, built
 * through KeycloakErrorHandler.json.
 */
package org.keycloak.services.error;

import java.util.stream.Collectors;

import jakarta.inject.Singleton;
import jakarta.validation.ConstraintViolation;
import jakarta.validation.ConstraintViolationException;
import jakarta.ws.rs.core.Response;
import jakarta.ws.rs.ext.ExceptionMapper;
import jakarta.ws.rs.ext.Provider;

/**
 * An invalid request body answers 400 with the violated constraints.
 */
@Provider
@Singleton
public class ValidationExceptionHandler implements ExceptionMapper<ConstraintViolationException> {

    @Override
    public Response toResponse(ConstraintViolationException exception) {
        // Each violation becomes "path: message"; sorting makes the order stable, e.g. "email:
        // ..., name: ...", joined by commas.
        String message = exception.getConstraintViolations().stream()
                .map(v -> v.getPropertyPath() + ": " + v.getMessage()).sorted().collect(Collectors.joining(", "));
        return KeycloakErrorHandler.json(Response.Status.BAD_REQUEST.getStatusCode(), null, message);
    }
}
