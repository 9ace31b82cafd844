package org.keycloak.models.sessions.infinispan;

import org.keycloak.Config;
import org.keycloak.models.KeycloakSession;
import org.keycloak.models.KeycloakSessionFactory;
import org.keycloak.models.UserSessionProviderFactory;

public class InfinispanUserSessionProviderFactory implements UserSessionProviderFactory {

    @Override
    public InfinispanUserSessionProvider create(KeycloakSession session) {
        return new InfinispanUserSessionProvider(session);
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
