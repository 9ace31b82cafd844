package org.keycloak.models;

import java.util.Map;

import org.keycloak.provider.Provider;

/**
 * Stores and finds single-use objects: small notes under a key that expire after their lifespan (e.g. the ids of
 * revoked tokens).
 */
public interface SingleUseObjectProvider extends Provider {

    /**
     * The suffix of the key under which a revoked token's id is kept until the token expires.
     */
    String REVOKED_KEY = ".revoked";

    void put(String key, long lifespanSeconds, Map<String, String> notes);

    Map<String, String> get(String key);

    Map<String, String> remove(String key);

    /**
     * Stores the key unless it is already there.
     *
     * @return true when it was stored
     */
    boolean putIfAbsent(String key, long lifespanInSeconds);

    boolean contains(String key);
}
