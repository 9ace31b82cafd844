package org.keycloak.theme;

import org.keycloak.provider.Provider;

/**
 * Chooses the theme of each type for the current request.
 */
public interface ThemeSelectorProvider extends Provider {

    String getThemeName(Theme.Type type);
}
