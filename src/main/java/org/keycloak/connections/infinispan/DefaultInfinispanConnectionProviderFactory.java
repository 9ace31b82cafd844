/*
 * Hands each session a provider over one embedded cache manager that all providers share. The
 * manager is built lazily on the first create, under double-checked locking, and kept until close
 * shuts it down through the CacheManagerFactory that made it; a create after close builds a new
 * one.
 */
package org.keycloak.connections.infinispan;

import org.infinispan.manager.DefaultCacheManager;
import org.keycloak.Config;
import org.keycloak.models.KeycloakSession;
import org.keycloak.models.KeycloakSessionFactory;
import org.keycloak.quarkus.runtime.storage.legacy.infinispan.CacheManagerFactory;

/**
 * Gives the embedded cache manager of the server, started on first use.
 */
public class DefaultInfinispanConnectionProviderFactory implements InfinispanConnectionProviderFactory {

    /**
     * Volatile so that the unsynchronized first check in create sees a fully built manager
     * published by another thread.
     */
    private volatile DefaultCacheManager cacheManager;
    private CacheManagerFactory cacheManagerFactory;

    @Override
    public InfinispanConnectionProvider create(KeycloakSession session) {
        if (cacheManager == null) {
            synchronized (this) {
                // Checked again under the lock because two threads can both pass the outer check,
                // and only the first may build the manager.
                if (cacheManager == null) {
                    cacheManager = createCacheManager();
                }
            }
        }
        return new DefaultInfinispanConnectionProvider(cacheManager);
    }

    protected DefaultCacheManager createCacheManager() {
        // Kept in a field because close shuts the manager down through this factory.
        cacheManagerFactory = new CacheManagerFactory();
        return cacheManagerFactory.getOrCreateEmbeddedCacheManager();
    }

    @Override
    public void init(Config.Scope config) {
    }

    @Override
    public void postInit(KeycloakSessionFactory factory) {
    }

    @Override
    public void close() {
        if (cacheManager != null) {
            cacheManagerFactory.shutdown();
            // Cleared so that a later create builds a fresh manager instead of handing out the
            // shut-down one.
            cacheManager = null;
        }
    }

    @Override
    public String getId() {
        return "default";
    }
}
