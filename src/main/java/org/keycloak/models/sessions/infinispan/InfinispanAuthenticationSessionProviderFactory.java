/*
 * Owns the single in-memory map of root authentication sessions for this node and passes it to
 * every provider it creates, so all Keycloak sessions see the same entries. close clears the map,
 * which drops every authentication still in progress; init and postInit do nothing.
 */
package org.keycloak.models.sessions.infinispan;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

import org.keycloak.Config;
import org.keycloak.models.KeycloakSession;
import org.keycloak.models.KeycloakSessionFactory;
import org.keycloak.models.sessions.infinispan.entities.RootAuthenticationSessionEntity;
import org.keycloak.sessions.AuthenticationSessionProviderFactory;

public class InfinispanAuthenticationSessionProviderFactory implements AuthenticationSessionProviderFactory {

    /**
     * A concurrent map is used because providers serving parallel requests read, add and sweep
     * entries at the same time.
     */
    private final ConcurrentMap<String, RootAuthenticationSessionEntity> sessions = new ConcurrentHashMap<>();

    @Override
    public InfinispanAuthenticationSessionProvider create(KeycloakSession session) {
        return new InfinispanAuthenticationSessionProvider(session, sessions);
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
