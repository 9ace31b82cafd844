package org.keycloak.authentication;

import org.keycloak.provider.Provider;

/**
 * An action the user must complete before login finishes (e.g. update the password).
 */
public interface RequiredActionProvider extends Provider {
}
