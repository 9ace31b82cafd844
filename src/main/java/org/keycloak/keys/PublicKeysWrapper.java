/*
 * Looks up keys by kid and algorithm over one loaded key list; EMPTY is a shared instance holding
 * an immutable empty list.
 */
package org.keycloak.keys;

import java.util.List;

import org.keycloak.crypto.KeyWrapper;

/**
 * The public keys one loader gave.
 */
public class PublicKeysWrapper {

    public static final PublicKeysWrapper EMPTY = new PublicKeysWrapper(List.of());

    private final List<KeyWrapper> keys;

    public PublicKeysWrapper(List<KeyWrapper> keys) {
        this.keys = keys;
    }

    public List<KeyWrapper> getKeys() {
        return keys;
    }

    public KeyWrapper getKeyByKidAndAlg(String kid, String algorithm) {
        // A null kid or algorithm matches any key, and a key without an algorithm matches any
        // requested one. The first match in list order wins, and the result is null when nothing
        // matches.
        return keys.stream()
                .filter(key -> kid == null || kid.equals(key.getKid()))
                .filter(key -> algorithm == null || key.getAlgorithm() == null || algorithm.equals(key.getAlgorithm()))
                .findFirst().orElse(null);
    }
}
