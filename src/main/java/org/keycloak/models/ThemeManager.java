package org.keycloak.models;

import java.io.IOException;

import org.keycloak.theme.Theme;

/**
 * Finds the themes of the server.
 */
public interface ThemeManager {

    /**
     * The theme of the type chosen for the current request (the realm's, else the server default).
     */
    Theme getTheme(Theme.Type type) throws IOException;

    /**
     * The named theme of the type, extended by its imports and parents; the default theme of the type when no theme
     * has the name.
     */
    Theme getTheme(String name, Theme.Type type) throws IOException;
}
