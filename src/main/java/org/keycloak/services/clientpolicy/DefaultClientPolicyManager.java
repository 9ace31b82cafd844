package org.keycloak.services.clientpolicy;

import org.keycloak.models.KeycloakSession;

public class DefaultClientPolicyManager implements ClientPolicyManager {

    private final KeycloakSession session;

    public DefaultClientPolicyManager(KeycloakSession session) {
        this.session = session;
    }

    @Override
    public void close() {
    }
}
