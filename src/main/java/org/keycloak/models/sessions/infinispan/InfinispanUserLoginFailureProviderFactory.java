/*
 * Owns the one login-failure map and passes that same map to each provider it creates, so a
 * failure recorded in one Keycloak session is seen by all others. The map lives only in memory and
 * close() empties it, so failures are not kept across a restart.
 */
package org.keycloak.models.sessions.infinispan;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

import org.keycloak.Config;
import org.keycloak.models.KeycloakSession;
import org.keycloak.models.KeycloakSessionFactory;
import org.keycloak.models.UserLoginFailureProviderFactory;
import org.keycloak.models.sessions.infinispan.entities.LoginFailureEntity;
import org.keycloak.models.sessions.infinispan.entities.LoginFailureKey;

public class InfinispanUserLoginFailureProviderFactory implements UserLoginFailureProviderFactory {

    private final ConcurrentMap<LoginFailureKey, LoginFailureEntity> failures = new ConcurrentHashMap<>();

    @Override
    public InfinispanUserLoginFailureProvider create(KeycloakSession session) {
        return new InfinispanUserLoginFailureProvider(session, failures);
    }

    @Override
    public void init(Config.Scope config) {
    }

    @Override
    public void postInit(KeycloakSessionFactory factory) {
    }

    @Override
    public void close() {
        // Drops every recorded failure for all realms.
        failures.clear();
    }

    @Override
    public String getId() {
        // The id under which this factory is selected.
        return "infinispan";
    }
}
