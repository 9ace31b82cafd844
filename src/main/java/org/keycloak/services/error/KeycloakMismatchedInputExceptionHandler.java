/*
 * Maps Jackson's mismatched input error to a 400 JSON body whose errorMessage names the path of
 * the offending property, built through KeycloakErrorHandler.json.
 */
package org.keycloak.services.error;

import java.util.stream.Collectors;

import jakarta.inject.Singleton;
import jakarta.ws.rs.core.Response;
import jakarta.ws.rs.ext.ExceptionMapper;
import jakarta.ws.rs.ext.Provider;

import org.keycloak.models.KeycloakSession;

import com.fasterxml.jackson.databind.JsonMappingException;
import com.fasterxml.jackson.databind.exc.MismatchedInputException;

/**
 * A request body whose value does not fit the property's type answers 400 naming the property.
 */
@Provider
@Singleton
public class KeycloakMismatchedInputExceptionHandler implements ExceptionMapper<MismatchedInputException> {

    KeycloakSession session;

    @Override
    public Response toResponse(MismatchedInputException exception) {
        // Joins the field names of the reference path with dots and drops array steps, which have
        // no field name; e.g. a string where items[0].enabled expects a boolean gives
        // "items.enabled".
        String path = exception.getPath().stream().map(JsonMappingException.Reference::getFieldName)
                .filter(name -> name != null).collect(Collectors.joining("."));
        // When no field name remains, as for a wrong root type, the generic message is used.
        return KeycloakErrorHandler.json(Response.Status.BAD_REQUEST.getStatusCode(), null,
                path.isEmpty() ? "Invalid request body" : "Invalid value for \"" + path + "\"");
    }
}
