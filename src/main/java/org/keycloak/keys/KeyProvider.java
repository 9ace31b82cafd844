package org.keycloak.keys;

import java.util.stream.Stream;

import org.keycloak.crypto.KeyWrapper;
import org.keycloak.provider.Provider;

/**
 * The keys of one key provider component of a realm (Realm settings > Keys > Providers).
 */
public interface KeyProvider extends Provider {

    Stream<KeyWrapper> getKeysStream();

    @Override
    default void close() {
    }
}
