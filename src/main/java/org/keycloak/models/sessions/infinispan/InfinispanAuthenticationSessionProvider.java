package org.keycloak.models.sessions.infinispan;

import org.keycloak.models.KeycloakSession;
import org.keycloak.sessions.AuthenticationSessionProvider;

public class InfinispanAuthenticationSessionProvider implements AuthenticationSessionProvider {

    private final KeycloakSession session;

    public InfinispanAuthenticationSessionProvider(KeycloakSession session) {
        this.session = session;
    }

    @Override
    public void close() {
    }
}
