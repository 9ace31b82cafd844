package org.keycloak.crypto;

import org.keycloak.provider.Provider;

/**
 * Computes a message digest with the algorithm named by the id of its factory.
 */
public interface HashProvider extends Provider {

    byte[] hash(byte[] input) throws HashException;

    @Override
    default void close() {
    }
}
