package org.keycloak.authentication;

import jakarta.ws.rs.core.MultivaluedMap;

/**
 * The validation of the submitted form by a form action: {@link #success()}, or {@link #validationError} (the page
 * is shown again with the message and the entered values).
 */
public interface ValidationContext extends FormContext {

    void validationError(MultivaluedMap<String, String> formData, String message, Object... parameters);

    void success();
}
