/*
 * Creates the embedded cache manager lazily and keeps it in one field that both methods guard with
 * the instance lock, so concurrent callers share one manager. shutdown stops it and clears the
 * field, so a later get builds a fresh one.
 */
package org.keycloak.quarkus.runtime.storage.legacy.infinispan;

import org.infinispan.configuration.cache.CacheMode;
import org.infinispan.configuration.cache.ConfigurationBuilder;
import org.infinispan.configuration.global.GlobalConfigurationBuilder;
import org.infinispan.manager.DefaultCacheManager;
import org.keycloak.connections.infinispan.InfinispanConnectionProvider;

/**
 * Starts the embedded, non-clustered cache manager of the server with its caches, once, and stops it.
 */
public class CacheManagerFactory {

    /**
     * Caps each local cache at this many entries.
     */
    private static final long DEFAULT_MAX_COUNT = 10000;

    private DefaultCacheManager cacheManager;

    /**
     * The first call defines every cache and only then publishes the manager, so callers never see
     * a partly configured one.
     */
    public synchronized DefaultCacheManager getOrCreateEmbeddedCacheManager() {
        if (cacheManager == null) {
            DefaultCacheManager manager = new DefaultCacheManager(new GlobalConfigurationBuilder().nonClusteredDefault().build());
            for (String name : InfinispanConnectionProvider.LOCAL_CACHE_NAMES) {
                ConfigurationBuilder builder = new ConfigurationBuilder();
                // Local caches are bounded in memory by entry count.
                builder.clustering().cacheMode(CacheMode.LOCAL).memory().maxCount(DEFAULT_MAX_COUNT);
                manager.defineConfiguration(name, builder.build());
            }
            for (String name : InfinispanConnectionProvider.CLUSTERED_CACHE_NAMES) {
                ConfigurationBuilder builder = new ConfigurationBuilder();
                // Caches named as clustered still run in LOCAL mode here, with no entry cap.
                builder.clustering().cacheMode(CacheMode.LOCAL);
                manager.defineConfiguration(name, builder.build());
            }
            cacheManager = manager;
        }
        return cacheManager;
    }

    /**
     * Safe to call again or before any get; the null check makes the second call do nothing.
     */
    public synchronized void shutdown() {
        if (cacheManager != null) {
            cacheManager.stop();
            cacheManager = null;
        }
    }
}
