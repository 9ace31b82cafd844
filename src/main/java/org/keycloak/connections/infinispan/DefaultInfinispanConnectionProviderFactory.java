package org.keycloak.connections.infinispan;

import org.infinispan.configuration.cache.CacheMode;
import org.infinispan.configuration.cache.ConfigurationBuilder;
import org.infinispan.configuration.global.GlobalConfigurationBuilder;
import org.infinispan.manager.DefaultCacheManager;
import org.keycloak.Config;
import org.keycloak.models.KeycloakSession;
import org.keycloak.models.KeycloakSessionFactory;

/**
 * Starts an embedded, non-clustered cache manager with the caches of the server, on first use.
 */
public class DefaultInfinispanConnectionProviderFactory implements InfinispanConnectionProviderFactory {

    private static final long DEFAULT_MAX_COUNT = 10000;

    private volatile DefaultCacheManager cacheManager;

    @Override
    public InfinispanConnectionProvider create(KeycloakSession session) {
        if (cacheManager == null) {
            synchronized (this) {
                if (cacheManager == null) {
                    cacheManager = createCacheManager();
                }
            }
        }
        return new DefaultInfinispanConnectionProvider(cacheManager);
    }

    protected DefaultCacheManager createCacheManager() {
        DefaultCacheManager manager = new DefaultCacheManager(new GlobalConfigurationBuilder().nonClusteredDefault().build());
        for (String name : InfinispanConnectionProvider.LOCAL_CACHE_NAMES) {
            ConfigurationBuilder builder = new ConfigurationBuilder();
            builder.clustering().cacheMode(CacheMode.LOCAL).memory().maxCount(DEFAULT_MAX_COUNT);
            manager.defineConfiguration(name, builder.build());
        }
        for (String name : InfinispanConnectionProvider.CLUSTERED_CACHE_NAMES) {
            ConfigurationBuilder builder = new ConfigurationBuilder();
            builder.clustering().cacheMode(CacheMode.LOCAL);
            manager.defineConfiguration(name, builder.build());
        }
        return manager;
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
            cacheManager.stop();
            cacheManager = null;
        }
    }

    @Override
    public String getId() {
        return "default";
    }
}
