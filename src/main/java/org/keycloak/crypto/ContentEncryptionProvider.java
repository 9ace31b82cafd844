package org.keycloak.crypto;

import org.keycloak.jose.jwe.enc.JWEEncryptionProvider;
import org.keycloak.provider.Provider;

/**
 * Encrypts the content of a JWE with one "enc" algorithm (RFC 7518, 5), the id of its factory.
 */
public interface ContentEncryptionProvider extends Provider {

    @Override
    default void close() {
    }

    JWEEncryptionProvider jweEncryptionProvider();
}
