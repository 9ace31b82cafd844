package org.keycloak.email;

import org.keycloak.models.KeycloakSession;

public class DefaultEmailSenderProvider implements EmailSenderProvider {

    private final KeycloakSession session;

    public DefaultEmailSenderProvider(KeycloakSession session) {
        this.session = session;
    }

    @Override
    public void close() {
    }
}
