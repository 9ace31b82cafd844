package org.keycloak.models;

/**
 * Finds the themes of the server.
 */
public interface ThemeManager {
}
