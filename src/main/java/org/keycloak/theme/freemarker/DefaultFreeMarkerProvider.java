package org.keycloak.theme.freemarker;

import org.keycloak.models.KeycloakSession;

public class DefaultFreeMarkerProvider implements FreeMarkerProvider {

    private final KeycloakSession session;

    public DefaultFreeMarkerProvider(KeycloakSession session) {
        this.session = session;
    }

    @Override
    public void close() {
    }
}
