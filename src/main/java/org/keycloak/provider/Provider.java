package org.keycloak.provider;

/**
 * A service obtained from a {@link org.keycloak.models.KeycloakSession}; lives as long as the session that created it.
 */
public interface Provider {

    void close();
}
