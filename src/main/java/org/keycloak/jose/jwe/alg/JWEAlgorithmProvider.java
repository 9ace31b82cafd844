package org.keycloak.jose.jwe.alg;

import java.security.Key;

/**
 * The key management of a JWE ("alg"): encrypts and decrypts the content encryption key.
 */
public interface JWEAlgorithmProvider {

    byte[] encodeCek(byte[] cek, Key encryptionKey) throws Exception;

    byte[] decodeCek(byte[] encodedCek, Key decryptionKey) throws Exception;
}
