package org.keycloak.models;

import java.util.stream.Stream;

import org.keycloak.crypto.KeyUse;
import org.keycloak.crypto.KeyWrapper;

/**
 * Gives the keys of a realm, from its key providers.
 */
public interface KeyManager {

    /**
     * The active key of the highest priority for the use and algorithm.
     *
     * @throws RuntimeException when the realm has no such active key
     */
    KeyWrapper getActiveKey(RealmModel realm, KeyUse use, String algorithm);

    KeyWrapper getKey(RealmModel realm, String kid, KeyUse use, String algorithm);

    Stream<KeyWrapper> getKeysStream(RealmModel realm);

    Stream<KeyWrapper> getKeysStream(RealmModel realm, KeyUse use, String algorithm);
}
