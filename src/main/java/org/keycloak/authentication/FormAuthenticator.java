package org.keycloak.authentication;

import org.keycloak.provider.Provider;

/**
 * Renders a form whose parts are processed by form actions, e.g. the registration page.
 */
public interface FormAuthenticator extends Provider {
}
