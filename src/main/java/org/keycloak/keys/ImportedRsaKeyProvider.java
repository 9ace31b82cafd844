/*
 * Builds one RSA key wrapper from PEM text in the component config and serves it; with no private
 * key configured it serves nothing.
 */
package org.keycloak.keys;

import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.cert.X509Certificate;
import java.util.List;
import java.util.stream.Stream;

import org.keycloak.component.ComponentModel;
import org.keycloak.crypto.KeyType;
import org.keycloak.crypto.KeyUse;
import org.keycloak.crypto.KeyWrapper;

/**
 * The RSA key pair and certificate stored in the component config (imported or generated).
 */
public class ImportedRsaKeyProvider implements KeyProvider {

    private final KeyWrapper key;

    public ImportedRsaKeyProvider(ComponentModel model, KeyUse use, String defaultAlgorithm) {
        String algorithm = model.get(Attributes.ALGORITHM_KEY);
        // A configured algorithm overrides the default the factory passes in, for example RS256
        // for signing or RSA_OAEP for encryption.
        key = KeyProviderUtils.newKeyWrapper(model, use, KeyType.RSA, algorithm == null ? defaultAlgorithm : algorithm);
        String privateKey = model.get(Attributes.PRIVATE_KEY_KEY);
        if (privateKey != null) {
            PrivateKey decoded = KeyProviderUtils.decodePrivateKey(privateKey, "RSA");
            String certificate = model.get(Attributes.CERTIFICATE_KEY);
            X509Certificate cert = certificate == null ? null : KeyProviderUtils.decodeCertificate(certificate);
            // When a certificate is stored, its key is used; otherwise the public key is rebuilt
            // from the private key's modulus and public exponent.
            PublicKey publicKey = cert == null ? KeyProviderUtils.rsaPublicKey(decoded) : cert.getPublicKey();
            key.setPrivateKey(decoded);
            key.setPublicKey(publicKey);
            key.setCertificate(cert);
            key.setCertificateChain(cert == null ? List.of() : List.of(cert));
            // The kid is computed from the same public key that is published, so it changes
            // whenever that key changes.
            key.setKid(KeyProviderUtils.createKeyId(publicKey));
        }
    }

    @Override
    public Stream<KeyWrapper> getKeysStream() {
        return key.getPrivateKey() == null ? Stream.empty() : Stream.of(key);
    }
}
