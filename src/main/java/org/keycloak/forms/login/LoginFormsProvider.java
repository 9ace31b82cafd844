package org.keycloak.forms.login;

import java.net.URI;

import jakarta.ws.rs.core.MultivaluedMap;
import jakarta.ws.rs.core.Response;

import org.keycloak.provider.Provider;
import org.keycloak.sessions.AuthenticationSessionModel;

/**
 * Renders the pages of the login theme (login, errors, information) for the realm of the request.
 */
public interface LoginFormsProvider extends Provider {

    LoginFormsProvider setAuthenticationSession(AuthenticationSessionModel authenticationSession);

    /**
     * Where the form of the page posts to.
     */
    LoginFormsProvider setActionUri(URI actionUri);

    /**
     * An error shown on the page: a message key of the theme (or a text), with its parameters.
     */
    LoginFormsProvider setError(String message, Object... parameters);

    LoginFormsProvider setInfo(String message, Object... parameters);

    LoginFormsProvider setAttribute(String name, Object value);

    /**
     * The values the user entered, shown again in the form.
     */
    LoginFormsProvider setFormData(MultivaluedMap<String, String> formData);

    LoginFormsProvider setStatus(Response.Status status);

    Response createLoginUsernamePassword();

    Response createErrorPage(Response.Status status);

    Response createInfoPage();

    /**
     * The page of a template of the login theme.
     */
    Response createForm(String form);
}
