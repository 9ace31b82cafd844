/*
 * Owns the public key cache that is shared across sessions. Each create passes the same map, plus
 * the two timing settings read in init, into a new InfinispanPublicKeyStorageProvider. This means
 * init must run before create, and cached keys outlive any one session. Both clearCache and close
 * empty the map.
 */
package org.keycloak.keys.infinispan;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.keycloak.Config;
import org.keycloak.keys.PublicKeyStorageProvider;
import org.keycloak.keys.PublicKeyStorageProviderFactory;
import org.keycloak.models.KeycloakSession;
import org.keycloak.models.KeycloakSessionFactory;
import org.keycloak.provider.ProviderConfigProperty;

public class InfinispanPublicKeyStorageProviderFactory implements PublicKeyStorageProviderFactory {

    public static final String PROVIDER_ID = "infinispan";

    /**
     * A concurrent map, so that providers created for different sessions can share it at the same
     * time.
     */
    private final Map<String, InfinispanPublicKeyStorageProvider.Entry> keys = new ConcurrentHashMap<>();
    private int minTimeBetweenRequests;
    private int maxCacheTime;

    @Override
    public PublicKeyStorageProvider create(KeycloakSession session) {
        return new InfinispanPublicKeyStorageProvider(keys, minTimeBetweenRequests, maxCacheTime);
    }

    @Override
    public void init(Config.Scope config) {
        // Both values are in seconds, as the metadata states: at least 10 between loads of the
        // same party, and 86400, one day, as the longest time keys are kept.
        minTimeBetweenRequests = config.getInt("minTimeBetweenRequests", 10);
        maxCacheTime = config.getInt("maxCacheTime", 24 * 60 * 60);
    }

    @Override
    public void postInit(KeycloakSessionFactory factory) {
    }

    /**
     * Package-private so that the cache provider in this package can drop every cached entry.
     */
    void clearCache() {
        keys.clear();
    }

    @Override
    public void close() {
        keys.clear();
    }

    @Override
    public String getId() {
        return PROVIDER_ID;
    }

    @Override
    public List<ProviderConfigProperty> getConfigMetadata() {
        return List.of(
                new ProviderConfigProperty("minTimeBetweenRequests", "Minimum time between requests",
                        "Minimum interval in seconds between two requests that load the public keys of the same party.",
                        ProviderConfigProperty.INTEGER_TYPE, 10),
                new ProviderConfigProperty("maxCacheTime", "Maximum cache time",
                        "Maximum interval in seconds for which loaded public keys are kept before they are loaded again.",
                        ProviderConfigProperty.INTEGER_TYPE, 24 * 60 * 60));
    }
}
