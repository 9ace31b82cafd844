/*
 * Holds the one node-wide map of single-use objects and gives it to every provider it creates, so
 * a key stored during one request is visible to later ones. close empties the map; init and
 * postInit do nothing.
 */
package org.keycloak.models.sessions.infinispan;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

import org.keycloak.Config;
import org.keycloak.models.KeycloakSession;
import org.keycloak.models.KeycloakSessionFactory;
import org.keycloak.models.SingleUseObjectProviderFactory;

public class InfinispanSingleUseObjectProviderFactory implements SingleUseObjectProviderFactory {

    /**
     * A ConcurrentHashMap keeps putIfAbsent atomic across providers that are used in parallel.
     */
    private final ConcurrentMap<String, InfinispanSingleUseObjectProvider.Entry> objects = new ConcurrentHashMap<>();

    @Override
    public InfinispanSingleUseObjectProvider create(KeycloakSession session) {
        return new InfinispanSingleUseObjectProvider(session, objects);
    }

    @Override
    public void init(Config.Scope config) {
    }

    @Override
    public void postInit(KeycloakSessionFactory factory) {
    }

    @Override
    public void close() {
        objects.clear();
    }

    @Override
    public String getId() {
        return "infinispan";
    }
}
