package org.keycloak.theme;

import org.keycloak.models.ThemeManager;
import org.keycloak.models.KeycloakSession;

public class DefaultThemeManager implements ThemeManager {

    private final KeycloakSession session;

    public DefaultThemeManager(KeycloakSession session) {
        this.session = session;
    }
}
