package org.keycloak.authentication.actiontoken;

import org.keycloak.provider.Provider;

/**
 * Handles the action token of one type (the {@code typ} of the token, e.g. {@code reset-credentials}) when a user
 * follows a link holding it.
 */
public interface ActionTokenHandler extends Provider {
}
