/*
 * Each entry holds an immutable copy of its notes and an absolute expiry time in milliseconds.
 * get, remove and contains treat expired entries as absent. Expired entries are swept from the
 * shared map whenever put or putIfAbsent runs.
 */
package org.keycloak.models.sessions.infinispan;

import java.util.Map;
import java.util.concurrent.ConcurrentMap;

import org.keycloak.models.KeycloakSession;
import org.keycloak.models.SingleUseObjectProvider;

/**
 * The single-use objects of this node, kept in memory by the factory until they expire.
 */
public class InfinispanSingleUseObjectProvider implements SingleUseObjectProvider {

    private final KeycloakSession session;
    private final ConcurrentMap<String, Entry> objects;

    public InfinispanSingleUseObjectProvider(KeycloakSession session, ConcurrentMap<String, Entry> objects) {
        this.session = session;
        this.objects = objects;
    }

    @Override
    public void put(String key, long lifespanSeconds, Map<String, String> notes) {
        // Sweeps expired entries before storing, so the map does not keep entries that are never
        // read again.
        removeExpired();
        objects.put(key, new Entry(notes, expiration(lifespanSeconds)));
    }

    @Override
    public Map<String, String> get(String key) {
        Entry entry = objects.get(key);
        // Returns null both for a missing key and for an expired one, so callers cannot tell the
        // two apart.
        return entry == null || entry.isExpired() ? null : entry.notes;
    }

    @Override
    public Map<String, String> remove(String key) {
        // Takes the entry out of the map even when it has expired, but returns null in that case.
        Entry entry = objects.remove(key);
        return entry == null || entry.isExpired() ? null : entry.notes;
    }

    @Override
    public boolean putIfAbsent(String key, long lifespanInSeconds) {
        removeExpired();
        // putIfAbsent is atomic, so of two concurrent callers with the same key only one gets
        // true. The sweep just before it lets a key whose entry has expired be claimed again.
        return objects.putIfAbsent(key, new Entry(Map.of(), expiration(lifespanInSeconds))) == null;
    }

    @Override
    public boolean contains(String key) {
        // Relies on get, so an expired key counts as absent.
        return get(key) != null;
    }

    @Override
    public void close() {
    }

    private void removeExpired() {
        objects.values().removeIf(Entry::isExpired);
    }

    private static long expiration(long lifespanSeconds) {
        // Example: a lifespan of 60 seconds at a clock reading of 1,000,000 ms gives an expiry of
        // 1,060,000 ms.
        return System.currentTimeMillis() + lifespanSeconds * 1000;
    }

    static class Entry {

        private final Map<String, String> notes;
        private final long expiration;

        Entry(Map<String, String> notes, long expiration) {
            // Map.copyOf makes the stored notes immutable and independent of the caller's map. It
            // rejects null keys and null values, so such notes make the put fail; null notes
            // become an empty map.
            this.notes = notes == null ? Map.of() : Map.copyOf(notes);
            this.expiration = expiration;
        }

        boolean isExpired() {
            // The >= comparison makes an entry expire exactly at its deadline, so an entry with a
            // lifespan of 0 is expired as soon as it is made.
            return System.currentTimeMillis() >= expiration;
        }
    }
}
