/*
 * Locale updater that keeps the session it was made for and adds nothing beyond a no-op close.
 */
package org.keycloak.locale;

import org.keycloak.models.KeycloakSession;

public class DefaultLocaleUpdaterProvider implements LocaleUpdaterProvider {

    private final KeycloakSession session;

    public DefaultLocaleUpdaterProvider(KeycloakSession session) {
        this.session = session;
    }

    @Override
    public void close() {
    }
}
