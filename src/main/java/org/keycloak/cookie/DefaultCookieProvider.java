package org.keycloak.cookie;

import org.keycloak.models.KeycloakSession;

public class DefaultCookieProvider implements CookieProvider {

    private final KeycloakSession session;

    public DefaultCookieProvider(KeycloakSession session) {
        this.session = session;
    }

    @Override
    public void close() {
    }
}
