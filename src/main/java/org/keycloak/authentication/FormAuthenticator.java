package org.keycloak.authentication;

import jakarta.ws.rs.core.Response;

import org.keycloak.forms.login.LoginFormsProvider;
import org.keycloak.provider.Provider;

/**
 * Renders a form whose parts are processed by form actions, e.g. the registration page.
 */
public interface FormAuthenticator extends Provider {

    Response render(FormContext context, LoginFormsProvider form);
}
