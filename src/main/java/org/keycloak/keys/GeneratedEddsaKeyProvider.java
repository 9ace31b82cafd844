/*
 * Builds one EdDSA signing key from the component config, with the curve defaulting to Ed25519.
 * The encoded keys are decoded using the curve name as the key algorithm, and the kid comes from
 * the public key. No keys are exposed until both encoded halves exist.
 */
package org.keycloak.keys;

import java.util.stream.Stream;

import org.keycloak.component.ComponentModel;
import org.keycloak.crypto.Algorithm;
import org.keycloak.crypto.KeyType;
import org.keycloak.crypto.KeyUse;
import org.keycloak.crypto.KeyWrapper;

/**
 * The EdDSA key pair (Ed25519 or Ed448) stored in the component config.
 */
public class GeneratedEddsaKeyProvider implements KeyProvider {

    private final KeyWrapper key;

    public GeneratedEddsaKeyProvider(ComponentModel model) {
        String curve = model.get(Attributes.EDDSA_ELLIPTIC_CURVE_KEY);
        key = KeyProviderUtils.newKeyWrapper(model, KeyUse.SIG, KeyType.OKP, Algorithm.EdDSA);
        key.setCurve(curve == null ? Algorithm.Ed25519 : curve);
        String privateKey = model.get(Attributes.EDDSA_PRIVATE_KEY_KEY);
        String publicKey = model.get(Attributes.EDDSA_PUBLIC_KEY_KEY);
        if (privateKey != null && publicKey != null) {
            // The curve name, such as Ed25519, is passed as the key algorithm for decoding.
            key.setPrivateKey(KeyProviderUtils.decodePrivateKey(privateKey, key.getCurve()));
            key.setPublicKey(KeyProviderUtils.decodePublicKey(publicKey, key.getCurve()));
            key.setKid(KeyProviderUtils.createKeyId(key.getPublicKey()));
        }
    }

    @Override
    public Stream<KeyWrapper> getKeysStream() {
        return key.getPrivateKey() == null ? Stream.empty() : Stream.of(key);
    }
}
