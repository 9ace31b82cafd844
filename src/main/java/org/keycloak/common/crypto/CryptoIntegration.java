package org.keycloak.common.crypto;

/**
 * Holds the crypto provider of the server, set once at start.
 */
public class CryptoIntegration {

    private static volatile CryptoProvider provider;

    public static void setProvider(CryptoProvider cryptoProvider) {
        provider = cryptoProvider;
    }

    public static CryptoProvider getProvider() {
        if (provider == null) {
            throw new IllegalStateException("Crypto provider not initialized");
        }
        return provider;
    }
}
