package org.keycloak.common.crypto;

import java.security.KeyStore;
import java.util.stream.Stream;

/**
 * The cryptography the server works with: where keys and certificates come from and which keystore types it reads.
 */
public interface CryptoProvider {

    /** The keystore types the server can load, e.g. for the java-keystore key provider. */
    Stream<String> getSupportedKeyStoreTypes();

    KeyStore getKeyStore(String type) throws java.security.KeyStoreException;
}
