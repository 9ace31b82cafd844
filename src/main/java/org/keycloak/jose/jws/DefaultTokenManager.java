package org.keycloak.jose.jws;

import org.keycloak.models.TokenManager;
import org.keycloak.models.KeycloakSession;

public class DefaultTokenManager implements TokenManager {

    private final KeycloakSession session;

    public DefaultTokenManager(KeycloakSession session) {
        this.session = session;
    }
}
