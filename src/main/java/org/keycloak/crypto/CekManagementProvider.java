package org.keycloak.crypto;

import org.keycloak.jose.jwe.alg.JWEAlgorithmProvider;
import org.keycloak.provider.Provider;

/**
 * Encrypts the content encryption key of a JWE with one "alg" algorithm (RFC 7518, 4), the id of its factory.
 */
public interface CekManagementProvider extends Provider {

    @Override
    default void close() {
    }

    JWEAlgorithmProvider jweAlgorithmProvider();
}
