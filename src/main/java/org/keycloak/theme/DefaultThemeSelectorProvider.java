/*
 * getThemeName depends on the realm in the session's context, so the same type can give different
 * names from one request to the next; with no realm, only the configuration and the built-in
 * defaults apply. defaultThemeName is also the fallback DefaultThemeManager uses when a name can't
 * be found.
 */
package org.keycloak.theme;

import org.keycloak.Config;
import org.keycloak.models.KeycloakSession;
import org.keycloak.models.RealmModel;

/**
 * The theme of each type for the current request: the one the realm of the request chooses (login, account, admin,
 * email), else the theme SPI's default option (welcome-theme for the welcome page), else the built-in default.
 */
public class DefaultThemeSelectorProvider implements ThemeSelectorProvider {

    private final KeycloakSession session;

    public DefaultThemeSelectorProvider(KeycloakSession session) {
        this.session = session;
    }

    @Override
    public String getThemeName(Theme.Type type) {
        RealmModel realm = session.getContext().getRealm();
        String name = null;
        if (realm != null) {
            // Only these four types read a realm setting; any other type, WELCOME included, goes
            // straight to the configuration.
            switch (type) {
                case LOGIN:
                    name = realm.getLoginTheme();
                    break;
                case ACCOUNT:
                    name = realm.getAccountTheme();
                    break;
                case ADMIN:
                    name = realm.getAdminTheme();
                    break;
                case EMAIL:
                    name = realm.getEmailTheme();
                    break;
                default:
                    break;
            }
        }
        // An empty realm value counts as unset.
        if (name != null && !name.isEmpty()) {
            return name;
        }
        Config.Scope config = Config.scope("theme");
        if (type == Theme.Type.WELCOME) {
            String welcomeTheme = config.get("welcome-theme");
            if (welcomeTheme != null) {
                return welcomeTheme;
            }
        }
        // The "default" option applies to every type, so when it is set it replaces all of the
        // built-in defaults below.
        String configured = config.get("default");
        return configured != null ? configured : defaultThemeName(type);
    }

    /**
     * Example: LOGIN and ADMIN give "keycloak.v2", ACCOUNT gives "keycloak.v3", and EMAIL, WELCOME
     * or any other type gives "keycloak".
     */
    static String defaultThemeName(Theme.Type type) {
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
