package org.keycloak.models.sessions.infinispan;

import org.keycloak.models.KeycloakSession;
import org.keycloak.models.SingleUseObjectProvider;

public class InfinispanSingleUseObjectProvider implements SingleUseObjectProvider {

    private final KeycloakSession session;

    public InfinispanSingleUseObjectProvider(KeycloakSession session) {
        this.session = session;
    }

    @Override
    public void close() {
    }
}
