package org.keycloak.models.sessions.infinispan;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

import org.keycloak.Config;
import org.keycloak.models.KeycloakSession;
import org.keycloak.models.KeycloakSessionFactory;
import org.keycloak.models.UserSessionProviderFactory;
import org.keycloak.models.sessions.infinispan.entities.UserSessionEntity;

public class InfinispanUserSessionProviderFactory implements UserSessionProviderFactory {

    private final ConcurrentMap<String, UserSessionEntity> sessions = new ConcurrentHashMap<>();

    @Override
    public InfinispanUserSessionProvider create(KeycloakSession session) {
        return new InfinispanUserSessionProvider(session, sessions);
    }

    @Override
    public void init(Config.Scope config) {
    }

    @Override
    public void postInit(KeycloakSessionFactory factory) {
    }

    @Override
    public void close() {
        sessions.clear();
    }

    @Override
    public String getId() {
        return "infinispan";
    }
}
