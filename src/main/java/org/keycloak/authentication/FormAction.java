package org.keycloak.authentication;

import org.keycloak.provider.Provider;

/**
 * Validates and processes part of a form (e.g. the password fields of the registration page).
 */
public interface FormAction extends Provider {

    boolean requiresUser();
}
