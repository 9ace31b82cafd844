/*
 * Builds one EC signing key from the component config. The curve, default P-256, picks ES256,
 * ES384 or ES512; the encoded key pair is decoded; and the kid is derived from the public key.
 * Until both encoded keys are present, the provider yields no keys.
 */
package org.keycloak.keys;

import java.security.cert.X509Certificate;
import java.util.List;
import java.util.stream.Stream;

import org.keycloak.component.ComponentModel;
import org.keycloak.crypto.KeyType;
import org.keycloak.crypto.KeyUse;
import org.keycloak.crypto.KeyWrapper;

/**
 * The EC key pair (and optional certificate) stored in the component config; the curve gives the algorithm.
 */
public class GeneratedEcdsaKeyProvider implements KeyProvider {

    private final KeyWrapper key;

    public GeneratedEcdsaKeyProvider(ComponentModel model) {
        String curve = model.get(Attributes.ECDSA_ELLIPTIC_CURVE_KEY);
        key = KeyProviderUtils.newKeyWrapper(model, KeyUse.SIG, KeyType.EC,
                GeneratedEcdsaKeyProviderFactory.algorithmForCurve(curve == null ? "P-256" : curve));
        key.setCurve(curve == null ? "P-256" : curve);
        String privateKey = model.get(Attributes.ECDSA_PRIVATE_KEY_KEY);
        String publicKey = model.get(Attributes.ECDSA_PUBLIC_KEY_KEY);
        if (privateKey != null && publicKey != null) {
            key.setPrivateKey(KeyProviderUtils.decodePrivateKey(privateKey, "EC"));
            key.setPublicKey(KeyProviderUtils.decodePublicKey(publicKey, "EC"));
            key.setKid(KeyProviderUtils.createKeyId(key.getPublicKey()));
            String certificate = model.get(Attributes.CERTIFICATE_KEY);
            // The certificate is read only when the keys exist, and it becomes a one-element
            // chain.
            if (certificate != null) {
                X509Certificate cert = KeyProviderUtils.decodeCertificate(certificate);
                key.setCertificate(cert);
                key.setCertificateChain(List.of(cert));
            }
        }
    }

    @Override
    public Stream<KeyWrapper> getKeysStream() {
        // A private key is set only when both encoded keys were present.
        return key.getPrivateKey() == null ? Stream.empty() : Stream.of(key);
    }
}
