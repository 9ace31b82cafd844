package org.keycloak.theme;

import org.keycloak.Config;
import org.keycloak.models.KeycloakSession;

/**
 * The server-wide theme of each type: the theme SPI's default option (welcome-theme for the welcome page), else the
 * built-in default. The themes a realm or client chooses are not read yet: the realm model has no accessor for them.
 */
public class DefaultThemeSelectorProvider implements ThemeSelectorProvider {

    private final KeycloakSession session;

    public DefaultThemeSelectorProvider(KeycloakSession session) {
        this.session = session;
    }

    @Override
    public String getThemeName(Theme.Type type) {
        Config.Scope config = Config.scope("theme");
        if (type == Theme.Type.WELCOME) {
            String welcomeTheme = config.get("welcome-theme");
            if (welcomeTheme != null) {
                return welcomeTheme;
            }
        }
        String configured = config.get("default");
        if (configured != null) {
            return configured;
        }
        switch (type) {
            case LOGIN:
            case ADMIN:
                return "keycloak.v2";
            case ACCOUNT:
                return "keycloak.v3";
            default:
                return "keycloak";
        }
    }

    @Override
    public void close() {
    }
}
