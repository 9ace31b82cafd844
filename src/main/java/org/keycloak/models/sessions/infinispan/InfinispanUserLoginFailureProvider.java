package org.keycloak.models.sessions.infinispan;

import org.keycloak.models.KeycloakSession;
import org.keycloak.models.UserLoginFailureProvider;

public class InfinispanUserLoginFailureProvider implements UserLoginFailureProvider {

    private final KeycloakSession session;

    public InfinispanUserLoginFailureProvider(KeycloakSession session) {
        this.session = session;
    }

    @Override
    public void close() {
    }
}
