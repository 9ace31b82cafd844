package org.keycloak.models.sessions.infinispan;

import org.keycloak.models.KeycloakSession;
import org.keycloak.models.UserSessionProvider;

public class InfinispanUserSessionProvider implements UserSessionProvider {

    private final KeycloakSession session;

    public InfinispanUserSessionProvider(KeycloakSession session) {
        this.session = session;
    }

    @Override
    public void close() {
    }
}
