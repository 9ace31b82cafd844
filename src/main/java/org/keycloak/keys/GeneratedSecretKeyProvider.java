/*
 * Wraps the stored secret as one octet key of the given use. The algorithm comes from config or
 * the supplied default, and the secret is decoded from base64url into a SecretKeySpec named with
 * that algorithm's Java name.
 */
package org.keycloak.keys;

import java.util.Base64;
import java.util.stream.Stream;

import javax.crypto.spec.SecretKeySpec;

import org.keycloak.component.ComponentModel;
import org.keycloak.crypto.JavaAlgorithm;
import org.keycloak.crypto.KeyType;
import org.keycloak.crypto.KeyUse;
import org.keycloak.crypto.KeyWrapper;

/**
 * The generated secret (HMAC or AES) stored base64url-encoded in the component config.
 */
public class GeneratedSecretKeyProvider implements KeyProvider {

    private final KeyWrapper key;

    public GeneratedSecretKeyProvider(ComponentModel model, KeyUse use, String defaultAlgorithm) {
        String algorithm = model.get(Attributes.ALGORITHM_KEY);
        key = KeyProviderUtils.newKeyWrapper(model, use, KeyType.OCT, algorithm == null ? defaultAlgorithm : algorithm);
        // The kid is taken as stored, not derived, because the secret factory writes it alongside
        // the secret.
        key.setKid(model.get(Attributes.KID_KEY));
        String secret = model.get(Attributes.SECRET_KEY);
        if (secret != null) {
            key.setSecretKey(new SecretKeySpec(Base64.getUrlDecoder().decode(secret), JavaAlgorithm.getJavaAlgorithm(key.getAlgorithm())));
        }
    }

    @Override
    public Stream<KeyWrapper> getKeysStream() {
        // With no secret yet, the provider yields no keys.
        return key.getSecretKey() == null ? Stream.empty() : Stream.of(key);
    }
}
