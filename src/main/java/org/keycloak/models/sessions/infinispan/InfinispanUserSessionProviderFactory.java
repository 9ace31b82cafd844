/*
 * Owns the online and offline session maps and the set of loaded realm ids, and passes the same
 * three objects to every provider it creates, so all Keycloak sessions share one view of the
 * node's sessions. close() empties all three, so after a restart each realm is loaded again from
 * the persister on first use.
 */
package org.keycloak.models.sessions.infinispan;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

import org.keycloak.Config;
import org.keycloak.models.KeycloakSession;
import org.keycloak.models.KeycloakSessionFactory;
import org.keycloak.models.UserSessionProviderFactory;
import org.keycloak.models.sessions.infinispan.entities.UserSessionEntity;

public class InfinispanUserSessionProviderFactory implements UserSessionProviderFactory {

    /**
     * Keyed by user session id; the offline map can hold an entry with the same id.
     */
    private final ConcurrentMap<String, UserSessionEntity> sessions = new ConcurrentHashMap<>();
    private final ConcurrentMap<String, UserSessionEntity> offlineSessions = new ConcurrentHashMap<>();
    // the realms whose stored sessions were read since the start
    private final Set<String> loadedRealms = ConcurrentHashMap.newKeySet();

    @Override
    public InfinispanUserSessionProvider create(KeycloakSession session) {
        return new InfinispanUserSessionProvider(session, sessions, offlineSessions, loadedRealms);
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
        offlineSessions.clear();
        // Clearing this set with the maps means a later load reads stored sessions again instead
        // of skipping them.
        loadedRealms.clear();
    }

    @Override
    public String getId() {
        return "infinispan";
    }
}
