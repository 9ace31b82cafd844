/*
 * Opens a keystore file named in the component config and reads the private key, certificate and
 * chain stored under one alias. It wraps them as a single signing key. Problems such as a missing
 * path, an unreadable file or a missing alias are raised as ComponentValidationException from the
 * constructor, which lets the factory validate a config by constructing a provider.
 */
package org.keycloak.keys;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.PrivateKey;
import java.security.cert.Certificate;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Stream;

import org.keycloak.component.ComponentModel;
import org.keycloak.component.ComponentValidationException;
import org.keycloak.crypto.Algorithm;
import org.keycloak.crypto.JavaAlgorithm;
import org.keycloak.crypto.KeyType;
import org.keycloak.crypto.KeyUse;
import org.keycloak.crypto.KeyWrapper;

/**
 * The key pair and certificate chain of one alias of a Java keystore file (JKS or PKCS12).
 */
public class JavaKeystoreKeyProvider implements KeyProvider {

    private final KeyWrapper key;

    public JavaKeystoreKeyProvider(ComponentModel model) {
        String algorithm = model.get(Attributes.ALGORITHM_KEY);
        if (algorithm == null) {
            algorithm = Algorithm.RS256;
        }
        // The key type follows the algorithm: EC when JavaAlgorithm classes it as an EC algorithm,
        // otherwise RSA, which includes the RS256 default.
        key = KeyProviderUtils.newKeyWrapper(model, KeyUse.SIG, JavaAlgorithm.isECJavaAlgorithm(algorithm) ? KeyType.EC : KeyType.RSA,
                algorithm);
        KeyStore keyStore = loadKeyStore(model);
        String alias = model.get(Attributes.KEY_ALIAS_KEY);
        try {
            String keyPassword = model.get(Attributes.KEY_PASSWORD_KEY);
            // A null key password is passed through as null rather than as an empty array. An
            // alias that is absent or holds no key yields null, which is reported just below.
            PrivateKey privateKey = (PrivateKey) keyStore.getKey(alias, keyPassword == null ? null : keyPassword.toCharArray());
            if (privateKey == null) {
                throw new ComponentValidationException("No private key with alias " + alias + " in the keystore");
            }
            X509Certificate certificate = (X509Certificate) keyStore.getCertificate(alias);
            List<X509Certificate> chain = new ArrayList<>();
            Certificate[] certificates = keyStore.getCertificateChain(alias);
            // A keystore may return null for an alias without a chain; the chain then stays empty
            // and the leaf certificate alone is published as the chain.
            if (certificates != null) {
                for (Certificate c : certificates) {
                    chain.add((X509Certificate) c);
                }
            }
            key.setPrivateKey(privateKey);
            key.setPublicKey(certificate.getPublicKey());
            key.setCertificate(certificate);
            key.setCertificateChain(chain.isEmpty() ? List.of(certificate) : chain);
            // The kid is derived from the certificate's public key, the same key that is set as
            // the public key above.
            key.setKid(KeyProviderUtils.createKeyId(certificate.getPublicKey()));
        } catch (GeneralSecurityException e) {
            throw new ComponentValidationException("Failed to load the key with alias " + alias + ": " + e.getMessage());
        }
    }

    static KeyStore loadKeyStore(ComponentModel model) {
        String path = model.get(Attributes.KEYSTORE_KEY);
        if (path == null || path.isBlank()) {
            throw new ComponentValidationException("Keystore path missing");
        }
        String lower = path.toLowerCase();
        // The type comes from the file extension, ignoring case: keys.P12 and keys.pfx open as
        // PKCS12, keys.jks as JKS, and anything else as the JVM's default keystore type.
        String type = lower.endsWith(".p12") || lower.endsWith(".pfx") ? "PKCS12"
                : lower.endsWith(".jks") ? "JKS" : KeyStore.getDefaultType();
        String password = model.get(Attributes.KEYSTORE_PASSWORD_KEY);
        try (InputStream in = new FileInputStream(path)) {
            KeyStore keyStore = KeyStore.getInstance(type);
            keyStore.load(in, password == null ? null : password.toCharArray());
            return keyStore;
        } catch (IOException | GeneralSecurityException e) {
            // IO and crypto errors, including a wrong password, share one validation message that
            // carries the path and the cause.
            throw new ComponentValidationException("Failed to load keystore " + path + ": " + e.getMessage());
        }
    }

    @Override
    public Stream<KeyWrapper> getKeysStream() {
        return Stream.of(key);
    }
}
