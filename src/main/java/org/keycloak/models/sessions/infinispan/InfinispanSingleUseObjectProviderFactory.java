package org.keycloak.models.sessions.infinispan;

import org.keycloak.Config;
import org.keycloak.models.KeycloakSession;
import org.keycloak.models.KeycloakSessionFactory;
import org.keycloak.models.SingleUseObjectProviderFactory;

public class InfinispanSingleUseObjectProviderFactory implements SingleUseObjectProviderFactory {

    @Override
    public InfinispanSingleUseObjectProvider create(KeycloakSession session) {
        return new InfinispanSingleUseObjectProvider(session);
    }

    @Override
    public void init(Config.Scope config) {
    }

    @Override
    public void postInit(KeycloakSessionFactory factory) {
    }

    @Override
    public void close() {
    }

    @Override
    public String getId() {
        return "infinispan";
    }
}
