/*
 * Locale selector that keeps the session it was made for and adds nothing beyond a no-op close.
 */
package org.keycloak.locale;

import org.keycloak.models.KeycloakSession;

public class DefaultLocaleSelectorProvider implements LocaleSelectorProvider {

    private final KeycloakSession session;

    public DefaultLocaleSelectorProvider(KeycloakSession session) {
        this.session = session;
    }

    @Override
    public void close() {
    }
}
