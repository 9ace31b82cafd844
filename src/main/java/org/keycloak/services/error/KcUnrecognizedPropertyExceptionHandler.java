/*
 * Maps Jackson's unrecognized property error to a 400 JSON body that has only errorMessage, built
 * through KeycloakErrorHandler.json.
 */
package org.keycloak.services.error;

import jakarta.inject.Singleton;
import jakarta.ws.rs.core.Response;
import jakarta.ws.rs.ext.ExceptionMapper;
import jakarta.ws.rs.ext.Provider;

import org.keycloak.models.KeycloakSession;

import com.fasterxml.jackson.databind.exc.UnrecognizedPropertyException;

/**
 * A request body with a property the representation does not have answers 400.
 */
@Provider
@Singleton
public class KcUnrecognizedPropertyExceptionHandler implements ExceptionMapper<UnrecognizedPropertyException> {

    KeycloakSession session;

    @Override
    public Response toResponse(UnrecognizedPropertyException exception) {
        // E.g. a body {"foo":1} for a representation without foo answers
        // {"errorMessage":"Unrecognized field \"foo\""}; the error key is left out because it is
        // null.
        return KeycloakErrorHandler.json(Response.Status.BAD_REQUEST.getStatusCode(), null,
                "Unrecognized field \"" + exception.getPropertyName() + "\"");
    }
}
