package org.keycloak.keys;

import org.keycloak.models.KeyManager;
import org.keycloak.models.KeycloakSession;

public class DefaultKeyManager implements KeyManager {

    private final KeycloakSession session;

    public DefaultKeyManager(KeycloakSession session) {
        this.session = session;
    }
}
