/*
 * Caches the public keys of each model key in a map the constructor receives, stamping each entry
 * with its load time in milliseconds. getPublicKey serves a cached entry while it is younger than
 * maxCacheTime seconds. When the kid is unknown, it reloads unless the entry is younger than
 * minTimeBetweenRequests seconds, which throttles loads caused by unknown kids. reloadKeys forces
 * a load. A failed load is recorded too, so it also delays the next attempt.
 */
package org.keycloak.keys.infinispan;

import java.util.Map;

import org.jboss.logging.Logger;
import org.keycloak.crypto.KeyWrapper;
import org.keycloak.keys.PublicKeyLoader;
import org.keycloak.keys.PublicKeyStorageProvider;
import org.keycloak.keys.PublicKeysWrapper;

/**
 * Keeps the loaded public keys in the map of its factory, shared by all sessions of this node.
 */
public class InfinispanPublicKeyStorageProvider implements PublicKeyStorageProvider {

    private static final Logger logger = Logger.getLogger(InfinispanPublicKeyStorageProvider.class);

    static final class Entry {

        final PublicKeysWrapper keys;
        final long loadTime;

        Entry(PublicKeysWrapper keys, long loadTime) {
            this.keys = keys;
            this.loadTime = loadTime;
        }
    }

    private final Map<String, Entry> cache;
    private final int minTimeBetweenRequests;
    private final int maxCacheTime;

    public InfinispanPublicKeyStorageProvider(Map<String, Entry> cache, int minTimeBetweenRequests, int maxCacheTime) {
        this.cache = cache;
        this.minTimeBetweenRequests = minTimeBetweenRequests;
        this.maxCacheTime = maxCacheTime;
    }

    @Override
    public KeyWrapper getPublicKey(String modelKey, String kid, String algorithm, PublicKeyLoader loader) {
        long now = System.currentTimeMillis();
        Entry entry = cache.get(modelKey);
        // The limits are in seconds and multiplied by 1000L, so the product is a long and cannot
        // overflow int. An entry older than maxCacheTime is always reloaded.
        if (entry != null && now - entry.loadTime < maxCacheTime * 1000L) {
            KeyWrapper key = entry.keys.getKeyByKidAndAlg(kid, algorithm);
            // Example with minTimeBetweenRequests 10 and maxCacheTime 86400: an unknown kid 5
            // seconds after a load gives null with no load, while 30 seconds after it triggers a
            // reload.
            if (key != null || now - entry.loadTime < minTimeBetweenRequests * 1000L) {
                return key;
            }
        }
        Entry loaded = load(modelKey, loader, now);
        // After a failed load the answer is null, even when older keys are still cached.
        return loaded == null ? null : loaded.keys.getKeyByKidAndAlg(kid, algorithm);
    }

    @Override
    public boolean reloadKeys(String modelKey, PublicKeyLoader loader) {
        return load(modelKey, loader, System.currentTimeMillis()) != null;
    }

    private Entry load(String modelKey, PublicKeyLoader loader, long now) {
        try {
            Entry entry = new Entry(loader.loadKeys(), now);
            cache.put(modelKey, entry);
            return entry;
        } catch (Exception e) {
            logger.warnf(e, "Failed to load the public keys of %s", modelKey);
            // the time of the attempt, with the keys still valid from the last load
            Entry cached = cache.get(modelKey);
            // The fresh timestamp makes getPublicKey skip reloads for the next
            // minTimeBetweenRequests seconds. When the old entry has expired, EMPTY is stored
            // instead of the old keys.
            cache.put(modelKey, new Entry(cached != null && now - cached.loadTime < maxCacheTime * 1000L ? cached.keys : PublicKeysWrapper.EMPTY, now));
            return null;
        }
    }

    @Override
    public void close() {
    }
}
