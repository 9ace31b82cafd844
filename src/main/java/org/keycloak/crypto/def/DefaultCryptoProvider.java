package org.keycloak.crypto.def;

import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.Security;
import java.util.stream.Stream;

import org.keycloak.common.crypto.CryptoProvider;

/**
 * The JDK's own providers: keystores of the types the installed providers offer (JKS and PKCS12 on every JDK).
 */
public class DefaultCryptoProvider implements CryptoProvider {

    @Override
    public Stream<String> getSupportedKeyStoreTypes() {
        return Stream.of("JKS", "PKCS12", "BCFKS")
                .filter(type -> Security.getAlgorithms("KeyStore").contains(type));
    }

    @Override
    public KeyStore getKeyStore(String type) throws KeyStoreException {
        return KeyStore.getInstance(type);
    }
}
