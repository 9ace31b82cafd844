package org.keycloak.forms.login;

import org.keycloak.provider.Provider;

/**
 * Renders the pages of the login theme (login, registration, required actions, errors).
 */
public interface LoginFormsProvider extends Provider {
}
